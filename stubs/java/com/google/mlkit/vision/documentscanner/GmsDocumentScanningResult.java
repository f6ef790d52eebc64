/*
 * Stand-in for ML Kit's document scanning result (Play services, not served): the pages and the PDF that
 * the scanner stand-in put in its screen's result intent.
 */
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the intent extras once, on construction: page URIs come from a string array, so a missing
 * array gives no pages, and a missing PDF gives null.
 */
public class GmsDocumentScanningResult {

   static final String EXTRA_PAGES = "pages", EXTRA_PDF = "pdf";

   private final List<Page> pages = new ArrayList<>();
   private final Pdf pdf;

   private GmsDocumentScanningResult(Intent data) {
      String[] uris = data.getStringArrayExtra(EXTRA_PAGES);
      if (uris != null) {
         for (String uri : uris) pages.add(new Page(Uri.parse(uri)));
      }
      String pdfUri = data.getStringExtra(EXTRA_PDF);
      pdf = pdfUri != null ? new Pdf(Uri.parse(pdfUri)) : null;
   }

   public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
      return data != null ? new GmsDocumentScanningResult(data) : null;
   }

   public List<Page> getPages() {
      return pages;
   }

   public Pdf getPdf() {
      return pdf;
   }

   public static class Page {
      private final Uri imageUri;

      Page(Uri imageUri) {
         this.imageUri = imageUri;
      }

      public Uri getImageUri() {
         return imageUri;
      }
   }

   public static class Pdf {
      private final Uri uri;

      Pdf(Uri uri) {
         this.uri = uri;
      }

      public Uri getUri() {
         return uri;
      }
   }
}

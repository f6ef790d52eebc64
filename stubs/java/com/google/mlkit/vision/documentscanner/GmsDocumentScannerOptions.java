/*
 * Stand-in for ML Kit's document scanner options (Play services, not served): the result formats the scanner
 * answers with; the other settings are taken and not read (the scanner keeps one page).
 */
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScannerOptions {

   public static final int RESULT_FORMAT_JPEG = 101, RESULT_FORMAT_PDF = 102, SCANNER_MODE_FULL = 1;

   final int[] resultFormats;

   GmsDocumentScannerOptions(int[] resultFormats) {
      this.resultFormats = resultFormats;
   }

   public static class Builder {
      private int[] resultFormats = {RESULT_FORMAT_JPEG};

      public Builder setGalleryImportAllowed(boolean allowed) {
         return this;
      }

      public Builder setResultFormats(int format, int... others) {
         resultFormats = new int[others.length + 1];
         resultFormats[0] = format;
         System.arraycopy(others, 0, resultFormats, 1, others.length);
         return this;
      }

      public Builder setScannerMode(int mode) {
         return this;
      }

      public Builder setPageLimit(int limit) {
         return this;
      }

      public GmsDocumentScannerOptions build() {
         return new GmsDocumentScannerOptions(resultFormats);
      }
   }
}

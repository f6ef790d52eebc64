/*
 * Stand-in for ML Kit's document scanner (Play services, not served), the screen that films pages until the
 * user is done or leaves. Like the code scanner stand-in, it films the picture of the camera stand-in
 * (stubs.camera.CameraFrameSource): with a picture it keeps it as the one scanned page (a JPEG, and a PDF
 * of it when asked) and hands out the screen to start, whose intent carries that result for the screen to
 * return; with none the user leaves (the task is cancelled).
 */
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import stubs.camera.CameraFrameSource;

import com.google.android.gms.tasks.TaskImpl;

public class GmsDocumentScanner {

   private final GmsDocumentScannerOptions options;

   GmsDocumentScanner(GmsDocumentScannerOptions options) {
      this.options = options;
   }

   public Task<IntentSender> getStartScanIntent(Activity activity) {
      TaskImpl<IntentSender> task = new TaskImpl<>();
      Bitmap frame = CameraFrameSource.nextFrame();
      if (frame == null) {
         task.cancel();
         return task;
      }
      try {
         File page = new File(activity.getCacheDir(), "scan_" + System.nanoTime() + ".jpg");
         try (OutputStream out = new FileOutputStream(page)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
         }
         Intent result = new Intent("com.google.mlkit.vision.documentscanner.SCAN")
               .putExtra(GmsDocumentScanningResult.EXTRA_PAGES, new String[] {Uri.fromFile(page).toString()});
         for (int format : options.resultFormats) {
            if (format == GmsDocumentScannerOptions.RESULT_FORMAT_PDF) {
               File pdf = new File(page.getPath().replace(".jpg", ".pdf"));
               writePdf(page, pdf);
               result.putExtra(GmsDocumentScanningResult.EXTRA_PDF, Uri.fromFile(pdf).toString());
            }
         }
         task.setResult(PendingIntent.getActivity(activity, 0, result, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
      } catch (IOException e) {
         task.setException(e);
      }
      return task;
   }

   private static void writePdf(File jpeg, File pdf) throws IOException {
      try (PDDocument document = new PDDocument()) {
         PDImageXObject image = PDImageXObject.createFromFileByContent(jpeg, document);
         PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
         document.addPage(page);
         try (PDPageContentStream content = new PDPageContentStream(document, page)) {
            content.drawImage(image, 0, 0);
         }
         document.save(pdf);
      }
   }
}

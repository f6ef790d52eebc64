/* Stand-in for ML Kit's BarcodeScanner (not served): finds the barcode of an image with ZXing (common.Barcode.read). */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.TaskImpl;

public class BarcodeScanner {

   private final int formats;

   BarcodeScanner(int formats) {
      this.formats = formats;
   }

   /** The barcodes found in the image (none or one). */
   public Task<List<Barcode>> process(InputImage image) {
      List<Barcode> found = new ArrayList<>();
      Barcode barcode = Barcode.read(image.source, formats);
      if (barcode != null) found.add(barcode);
      TaskImpl<List<Barcode>> task = new TaskImpl<>();
      task.setResult(found);
      return task;
   }

   /** Nothing is held: ZXing keeps no native detector. */
   public void close() {
   }
}

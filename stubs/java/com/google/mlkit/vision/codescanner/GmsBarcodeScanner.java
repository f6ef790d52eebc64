/*
 * Stand-in for Google's code scanner (Play services, not served), the screen that films barcodes until one
 * is read or the user leaves: it reads the picture of the camera stand-in (stubs.camera.CameraFrameSource)
 * with ZXing; no picture, or none with a barcode of the format, is the user leaving (the task is cancelled).
 */
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import stubs.camera.CameraFrameSource;

import com.google.android.gms.tasks.TaskImpl;

public class GmsBarcodeScanner {

   private final GmsBarcodeScannerOptions options;

   public GmsBarcodeScanner(Context context, GmsBarcodeScannerOptions options) {
      this.options = options;
   }

   public Task<Barcode> startScan() {
      TaskImpl<Barcode> task = new TaskImpl<>();
      Bitmap frame = CameraFrameSource.nextFrame();
      Barcode barcode = frame != null ? Barcode.read(InputImage.fromBitmap(frame, 0).source, options.format) : null;
      if (barcode != null) {
         task.setResult(barcode);
      } else {
         task.cancel();
      }
      return task;
   }
}

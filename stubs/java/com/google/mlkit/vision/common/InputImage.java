/*
 * Stand-in for ML Kit's InputImage (not served): the luminance of a bitmap or of a camera frame's first
 * (Y) plane, for the ZXing decoding of Barcode.read. The rotation is not used: ZXing finds 2-D
 * codes in any orientation.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.nio.ByteBuffer;

public class InputImage {

   public final LuminanceSource source;

   private InputImage(LuminanceSource source) {
      this.source = source;
   }

   public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
      int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
      bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
      return new InputImage(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
   }

   public static InputImage fromMediaImage(Image image, int rotationDegrees) {
      Image.Plane luminance = image.getPlanes()[0];
      ByteBuffer buffer = luminance.getBuffer();
      byte[] data = new byte[buffer.remaining()];
      buffer.get(data);
      return new InputImage(new PlanarYUVLuminanceSource(data, luminance.getRowStride(), image.getHeight(), 0, 0,
            image.getWidth(), image.getHeight(), false));
   }
}

/* Stand-in for ML Kit's BarcodeScannerOptions (not served): the formats to look for, an ML Kit mask (0: all). */
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {

   final int formats;

   private BarcodeScannerOptions(int formats) {
      this.formats = formats;
   }

   public static class Builder {
      private int formats;

      public Builder setBarcodeFormats(int format, int... moreFormats) {
         formats = format;
         for (int other : moreFormats) formats |= other;
         return this;
      }

      public Builder enableAllPotentialBarcodes() {
         formats = 0;
         return this;
      }

      public BarcodeScannerOptions build() {
         return new BarcodeScannerOptions(formats);
      }
   }
}

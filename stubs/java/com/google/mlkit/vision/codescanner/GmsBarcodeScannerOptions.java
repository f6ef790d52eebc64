/* Stand-in for the options of Google's code scanner (Play services, not served): the format looked for, an ML Kit mask (0: all). */
package com.google.mlkit.vision.codescanner;

public class GmsBarcodeScannerOptions {

   final int format;

   private GmsBarcodeScannerOptions(int format) {
      this.format = format;
   }

   public static class Builder {
      /** A switch the project sets; not read, and not one its use shows among the library's settings. */
      public boolean enabled;
      private int format;

      public Builder setBarcodeFormats(int format, int... moreFormats) {
         this.format = format;
         for (int other : moreFormats) this.format |= other;
         return this;
      }

      public GmsBarcodeScannerOptions build() {
         return new GmsBarcodeScannerOptions(format);
      }
   }
}

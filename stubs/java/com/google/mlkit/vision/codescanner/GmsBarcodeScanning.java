/* Stand-in for the entry point of Google's code scanner (Play services, not served): makes the scanner of the options. */
package com.google.mlkit.vision.codescanner;

import android.content.Context;

public class GmsBarcodeScanning {

   public static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) {
      return new GmsBarcodeScanner(context, options);
   }
}

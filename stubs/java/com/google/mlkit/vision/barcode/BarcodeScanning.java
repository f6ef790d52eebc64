/* Stand-in for ML Kit's BarcodeScanning (not served): makes the barcode scanner of the options. */
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {

   public static BarcodeScanner getClient() {
      return new BarcodeScanner(0);
   }

   public static BarcodeScanner getClient(BarcodeScannerOptions options) {
      return new BarcodeScanner(options.formats);
   }
}

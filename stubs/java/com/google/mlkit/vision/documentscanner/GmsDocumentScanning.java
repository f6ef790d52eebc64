/*
 * Stand-in for ML Kit's document scanning entry point (Play services, not served).
 */
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScanning {

   public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
      return new GmsDocumentScanner(options);
   }
}

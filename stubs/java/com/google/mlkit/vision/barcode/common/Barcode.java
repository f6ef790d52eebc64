/*
 * Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, not served): a barcode found, with its
 * format (ML Kit's numbers: 1 CODE_128 ... 256 QR_CODE ... 4096 AZTEC), its raw value and raw bytes. read is the
 * decoding the ML Kit and code-scanner stand-ins share, done by ZXing (com.google.zxing:core).
 */
package com.google.mlkit.vision.barcode.common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Barcode {

   /** The ZXing format of each ML Kit format bit, from bit 0 (1) to bit 12 (4096). */
   private static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
         BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
         BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

   private final int format;
   private final String content;

   private Barcode(int format, String content) {
      this.format = format;
      this.content = content;
   }

   public int getFormat() {
      return format;
   }

   public String getRawValue() {
      return content;
   }

   public byte[] getRawBytes() {
      return content.getBytes(StandardCharsets.UTF_8);
   }

   /** The barcode of one of the formats (an ML Kit mask, 0 for all) found in the image, null when none. */
   public static Barcode read(LuminanceSource image, int formats) {
      Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
      hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
      List<BarcodeFormat> possible = new ArrayList<>();
      for (int bit = 0; bit < FORMATS.length; bit++) {
         if (formats == 0 || (formats & (1 << bit)) != 0) possible.add(FORMATS[bit]);
      }
      hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
      try {
         Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(image)), hints);
         return new Barcode(1 << Arrays.asList(FORMATS).indexOf(result.getBarcodeFormat()), result.getText());
      } catch (NotFoundException e) {
         return null;
      }
   }
}

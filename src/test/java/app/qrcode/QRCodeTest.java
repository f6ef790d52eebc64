/*
 * Encodes text with QRCodeWriter, renders the matrix as ARGB pixels, and reads it with
 * QRCodeReader twice: once through the detector and once with the PURE_BARCODE hint.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import java.util.Map;
import org.junit.Test;

public class QRCodeTest {

  @Test
  public void encodedCodeDecodesWithDetectorAndAsPureBarcode() throws Exception {
    BitMatrix m = new QRCodeWriter().encode("EagleLinq 42", BarcodeFormat.QR_CODE, 120, 120);
    int[] px = new int[m.getWidth() * m.getHeight()];
    for (int y = 0; y < m.getHeight(); y++)
      for (int x = 0; x < m.getWidth(); x++)
        px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
    BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(m.getWidth(), m.getHeight(), px)));
    assertEquals("EagleLinq 42", new QRCodeReader().decode(image).getText());
    assertEquals("EagleLinq 42", new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
  }
}

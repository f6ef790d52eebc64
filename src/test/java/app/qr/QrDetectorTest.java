/*
 * Draws a ZXing Data Matrix symbol at six pixels per module inside a 12-pixel margin, runs
 * QrDetector on that image and decodes the sampled grid, which must give back the encoded text.
 */
package app.qr;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.decoder.Decoder;
import org.junit.Test;

public class QrDetectorTest {

  @Test
  public void detectsAndSamplesTheModuleGrid() throws Exception {
    BitMatrix code = new DataMatrixWriter().encode("EagleLinq", BarcodeFormat.DATA_MATRIX, 0, 0);
    int scale = 6, margin = 12;
    // A 10×10 symbol, for example, gives an image 10 × 6 + 2 × 12 = 84 pixels a side.
    BitMatrix image = new BitMatrix(code.getWidth() * scale + 2 * margin, code.getHeight() * scale + 2 * margin);
    for (int y = 0; y < code.getHeight(); y++)
      for (int x = 0; x < code.getWidth(); x++)
        if (code.get(x, y)) image.setRegion(margin + x * scale, margin + y * scale, scale, scale);
    BitMatrix bits = new QrDetector(image).detect().getBits();
    assertEquals("EagleLinq", new Decoder().decode(bits).getText());
  }
}

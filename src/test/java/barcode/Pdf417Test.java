/*
 * Round-trips a PDF417 symbol: the writer encodes a text into a module matrix, which is painted as
 * an image and read back, once upright and once turned half a turn.
 */
package barcode;

import static org.junit.Assert.assertEquals;

import barcode.pdf417.Pdf417Reader;
import barcode.pdf417.Pdf417Writer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import org.junit.Test;

public class Pdf417Test {

    private static BinaryBitmap image(BitMatrix m) {
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Set modules become opaque black and the rest opaque white, stored row by row at
                // y * width + x.
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels)));
    }

    @Test
    public void writtenSymbolReadsBackAlsoUpsideDown() throws Exception {
        String text = "Folio 2026-12-16 #417";
        BitMatrix m = new Pdf417Writer().encode(text, BarcodeFormat.PDF_417, 400, 200);
        assertEquals(text, new Pdf417Reader().decode(image(m)).getText());
        // Rotating the matrix in place checks that the reader also finds an upside-down symbol.
        m.rotate180();
        assertEquals(text, new Pdf417Reader().decode(image(m)).getText());
    }
}

/*
 * Checks PdfFont width measurement from standard font metrics, wrapping by width, bold naming and
 * a Courier New width.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class PdfFontTest {

    @Test
    public void textIsMeasuredWithTheStandardFontWidthsAndWrapped() {
        PdfFont font = new PdfFont("Helvetica", 10f, false, false, false, false, 0);
        // H 722, e 556, l 222, l 222, o 556 per 1000 units.
        assertEquals(22.78, font.stringWidth("Hello"), 1e-9);
        // At size 10 the widths sum to 2278 units × 10 / 1000 = 22.78, so two words exceed 30.
        assertEquals(Arrays.asList("Hello ", "Hello"), font.wrapText("Hello Hello", 30));
        font.setStyle(1);
        assertEquals("Helvetica-Bold", font.getName());
        // Courier New measures as monospaced Courier, 600 units per glyph: 2 × 600 × 10 / 1000 =
        // 12.
        assertEquals(12.0, new PdfFont("Courier New", 10f, false, true, false, false, 0).stringWidth("il"), 1e-9);
    }
}

package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    /** Messages fill "%1".."%9" in any order; a '%' that names no parameter stays. */
    @Test
    public void formatFillsNumberedPlaceholders() {
        assertEquals("b-a 100 %", StringUtils.format("%2-%1 %3 %", "a", "b", 100));
        assertEquals("%4", StringUtils.format("%4", "a"));
    }

    /** Names compare without case (16) and accents (4), as collections and files are looked up. */
    @Test
    public void compareIgnoresCaseAndAccentsByFlag() {
        assertEquals(0, StringUtils.compare("COL_Éléments", "col_elements", 20));
        assertEquals(true, StringUtils.compare("COL_Éléments", "col_elements", 16) != 0);
    }

    @Test
    public void splitKeepsEmptyPieces() {
        assertArrayEquals(new String[] {"a", "", "b"}, StringUtils.split("a,,b"));
        assertArrayEquals(new String[] {"x", "y"}, StringUtils.splitLines("x\r\ny"));
    }
}

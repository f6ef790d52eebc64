package app.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonValuesTest {

    /** A tab, backspace or form feed becomes its two-character JSON escape. */
    @Test
    public void controlCharactersGetTheirJsonEscape() {
        assertEquals("a\\tb\\bc\\fd", JsonValues.escape("a\tb\bc\fd"));
    }
}

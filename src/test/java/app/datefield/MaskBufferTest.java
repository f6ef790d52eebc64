package app.datefield;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaskBufferTest {

    /** An input mask: letters upper-cased at U, digits at #, literals kept, unfilled places shown as _. */
    @Test
    public void masksInput() {
        MaskBuffer buffer = new MaskBuffer();
        buffer.setText("UU-##'#");
        assertEquals("__-__#", buffer.getFormatted());
        buffer.setInput("ab1");
        assertEquals("AB-1_#", buffer.getFormatted());
    }
}

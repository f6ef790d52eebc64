package app.scheduling;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;

public class KeyCodeMapperTest {

    /** Android's key codes become the WL key codes (the Windows virtual keys): letters, digits, function keys, Enter, arrows; an unknown key gives 0. */
    @Test
    public void androidKeysGiveVirtualKeys() {
        assertEquals('C', KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_C));
        assertEquals('2', KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_2));
        assertEquals(KeyCodeMapper.VK_NUMPAD0 + 7, KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_NUMPAD_7));
        assertEquals(KeyCodeMapper.VK_F1 + 2, KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_F3));
        assertEquals(13, KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_ENTER));
        assertEquals(KeyCodeMapper.VK_LEFT, KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(KeyCodeMapper.VK_SHIFT, KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_SHIFT_RIGHT));
        assertEquals(0, KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_CAMERA));
    }

    /** The forward delete key gives the delete code (127), not the period's 46. */
    @Test
    public void forwardDeleteIsNotThePeriod() {
        assertEquals(127, KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_FORWARD_DEL));
        assertEquals('.', KeyCodeMapper.toVirtualKey(KeyEvent.KEYCODE_PERIOD));
    }
}

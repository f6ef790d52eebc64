/*
 * Translates Android KeyEvent key codes into another numeric key-code scheme through toVirtualKey.
 * Contiguous Android ranges (digits, letters, numpad digits and F1 to F12) are shifted by a fixed
 * offset. Every other supported key is matched one by one in a switch, and keys handled nowhere
 * give 0.
 */
package app.scheduling;

import android.view.KeyEvent;

public class KeyCodeMapper
{
  /**
   * These constants name several of the numbers toVirtualKey produces. The method returns
   * literals, so editing a constant does not change its results.
   */
  public static final int VK_APPS = 93;
  public static final int VK_SCROLL = 145;
  public static final int VK_OEM_1 = 59;
  public static final int VK_SHIFT = 16;
  public static final int VK_HELP = 47;
  public static final int VK_SPACE = 32;
  public static final int KEY_CODE_154 = 154;
  public static final int VK_TAB = 9;
  public static final int VK_LEFT = 37;
  public static final int VK_RIGHT = 39;
  public static final int VK_UP = 38;
  public static final int VK_DOWN = 40;
  public static final int VK_OEM_3 = 192;
  public static final int VK_OEM_7 = 222;
  public static final int VK_PAUSE = 19;
  public static final int VK_0 = 48;
  public static final int VK_9 = 57;
  public static final int VK_A = 65;
  public static final int VK_Z = 90;
  public static final int VK_MENU = 18;
  public static final int VK_NUMPAD0 = 96;
  public static final int VK_RWIN = 92;
  public static final int VK_CAPITAL = 20;
  public static final int VK_CLEAR = 12;
  public static final int VK_SNAPSHOT = 44;
  public static final int VK_CONTROL = 17;
  public static final int VK_BACK = 8;
  public static final int KEY_EQUALS = 61;
  public static final int VK_ESCAPE = 27;
  public static final int VK_F1 = 112;
  public static final int VK_DELETE = 46;
  public static final int VK_HELP_EXT = 155;
  public static final int VK_LWIN = 91;
  public static final int KEY_CODE_524 = 524;
  public static final int VK_INSERT = 45;
  public static final int VK_END = 35;
  public static final int VK_HOME = 36;
  public static final int VK_NUMLOCK = 144;
  public static final int VK_PRIOR = 33;
  public static final int VK_NEXT = 34;
  public static final int KEY_CODE_521 = 521;
  
  // Maps an Android key code to a virtual key code; 0 when there is no mapping
  public static int toVirtualKey(int keyCode)
  {
    // KEYCODE_0..KEYCODE_9 are 7..16 in Android, so adding 41 gives 48..57; KEYCODE_5 (12) becomes
    // 53.
    if ((keyCode >= KeyEvent.KEYCODE_0) && (keyCode <= KeyEvent.KEYCODE_9)) {
      return keyCode + 41;
    }
    
    if ((keyCode >= KeyEvent.KEYCODE_A) && (keyCode <= KeyEvent.KEYCODE_Z)) {
      // Letters become 65..90: KEYCODE_C lies two past KEYCODE_A and yields 67.
      return keyCode + 65 - KeyEvent.KEYCODE_A;
    }
    
    if ((keyCode >= KeyEvent.KEYCODE_NUMPAD_0) && (keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
      // Numpad digits map to 96..105, so NUMPAD_7 gives 103.
      return keyCode - KeyEvent.KEYCODE_NUMPAD_0 + 96;
    }
    
    if ((keyCode >= KeyEvent.KEYCODE_F1) && (keyCode <= KeyEvent.KEYCODE_F12)) {
      // F1..F12 map to 112..123, so F5 gives 116.
      return 112 + keyCode - KeyEvent.KEYCODE_F1;
    }
    // Paired cases fold the left and right Alt, Shift and Ctrl keys onto one code, and META_LEFT
    // and META_RIGHT both give 524, so the result cannot be mapped back uniquely.
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_ENTER: 
      return 13;
    case KeyEvent.KEYCODE_DEL: 
      return 8;
    case KeyEvent.KEYCODE_TAB: 
      return 9;
    case KeyEvent.KEYCODE_ALT_RIGHT: 
    case KeyEvent.KEYCODE_ALT_LEFT: 
      return 18;
    case KeyEvent.KEYCODE_SHIFT_LEFT: 
    case KeyEvent.KEYCODE_SHIFT_RIGHT: 
      return 16;
    case KeyEvent.KEYCODE_CTRL_LEFT: 
    case KeyEvent.KEYCODE_CTRL_RIGHT: 
      return 17;
    case KeyEvent.KEYCODE_NUM_LOCK: 
      return 144;
    case KeyEvent.KEYCODE_DPAD_LEFT: 
      return 37;
    case KeyEvent.KEYCODE_DPAD_RIGHT: 
      return 39;
    case KeyEvent.KEYCODE_DPAD_DOWN: 
      return 40;
    case KeyEvent.KEYCODE_DPAD_UP: 
      return 38;
    case KeyEvent.KEYCODE_SPACE: 
      return 32;
    case KeyEvent.KEYCODE_ESCAPE: 
      return 27;
    case KeyEvent.KEYCODE_EQUALS: 
      return 61;
    case KeyEvent.KEYCODE_BACKSLASH: 
      return 92;
    case KeyEvent.KEYCODE_SLASH: 
      return 47;
    case KeyEvent.KEYCODE_RIGHT_BRACKET: 
      return 93;
    case KeyEvent.KEYCODE_LEFT_BRACKET: 
      return 91;
    case KeyEvent.KEYCODE_PAGE_UP: 
      return 33;
    case KeyEvent.KEYCODE_PAGE_DOWN: 
      return 34;
    case KeyEvent.KEYCODE_SCROLL_LOCK: 
      return 145;
    case KeyEvent.KEYCODE_CAPS_LOCK: 
      return 20;
    case KeyEvent.KEYCODE_APOSTROPHE: 
      return 222;
    case KeyEvent.KEYCODE_MINUS: 
      return 45;
    case KeyEvent.KEYCODE_PERIOD: 
      return 46;
    case KeyEvent.KEYCODE_COMMA: 
      return 44;
    case KeyEvent.KEYCODE_SYSRQ: 
      return 154;
    case KeyEvent.KEYCODE_SEMICOLON: 
      return 59;
    case KeyEvent.KEYCODE_FORWARD_DEL: 
      return 127;
    case KeyEvent.KEYCODE_MOVE_HOME: 
      return 36;
    case KeyEvent.KEYCODE_META_LEFT: 
    case KeyEvent.KEYCODE_META_RIGHT: 
      return 524;
    case KeyEvent.KEYCODE_MOVE_END: 
      return 35;
    case KeyEvent.KEYCODE_CLEAR: 
      return 12;
    case KeyEvent.KEYCODE_GRAVE: 
      return 192;
    case KeyEvent.KEYCODE_BREAK: 
      return 19;
    case KeyEvent.KEYCODE_INSERT: 
      // Insert is answered with -1, which differs from the 0 returned for keys without a mapping.
      return -1;
    }
    // Reached by any key code not handled above, for example volume or media keys.
    return 0;
  }
  
}

package app.scheduling;

public class KeyCodeMapper
{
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
    // Digit keys 7..16 map to 48..57, e.g. 9 → 50.
    if ((keyCode >= 7) && (keyCode <= 16)) {
      return keyCode + 41;
    }
    
    // Letter keys 29..54 map to 65..90, e.g. 31 → 67.
    if ((keyCode >= 29) && (keyCode <= 54)) {
      return keyCode + 65 - 29;
    }
    
    // Numpad digits 144..153 map to 96..105.
    if ((keyCode >= 144) && (keyCode <= 153)) {
      return keyCode - 144 + 96;
    }
    
    // Function keys 131..142 map to 112..123, e.g. 133 → 114.
    if ((keyCode >= 131) && (keyCode <= 142)) {
      return 112 + keyCode - 131;
    }
    // Paired cases fold the left and right Alt, Shift and Ctrl keys onto one code. 56 and 112 both
    // give 46, and 117 and 118 both give 524, so the result cannot be mapped back uniquely.
    switch (keyCode)
    {
    case 66: 
      return 13;
    case 67: 
      return 8;
    case 61: 
      return 9;
    case 58: 
    case 57: 
      return 18;
    case 59: 
    case 60: 
      return 16;
    case 113: 
    case 114: 
      return 17;
    case 143: 
      return 144;
    case 21: 
      return 37;
    case 22: 
      return 39;
    case 20: 
      return 40;
    case 19: 
      return 38;
    case 62: 
      return 32;
    case 111: 
      return 27;
    case 70: 
      return 61;
    case 73: 
      return 92;
    case 76: 
      return 47;
    case 72: 
      return 93;
    case 71: 
      return 91;
    case 92: 
      return 33;
    case 93: 
      return 34;
    case 116: 
      return 145;
    case 115: 
      return 20;
    case 75: 
      return 222;
    case 69: 
      return 45;
    case 56: 
      return 46;
    case 55: 
      return 44;
    case 120: 
      return 154;
    case 74: 
      return 59;
    case 112: 
      return 46;
    case 122: 
      return 36;
    case 117: 
    case 118: 
      return 524;
    case 123: 
      return 35;
    case 28: 
      return 12;
    case 68: 
      return 192;
    case 121: 
      return 19;
    case 124: 
      // -1 here is distinct from the 0 returned for unmapped keys, so callers must tell the two
      // apart.
      return -1;
    }
    return 0;
  }
  
}

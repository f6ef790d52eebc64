package cache;

/**
 * Fonctions utilitaires de manipulation d'octets et de conversion de codes
 */
public class ByteUtils
{
	/**
	 * Retrouve le numéro de version combiné par {@link #combineCodes(int, int)}
	 */
	public static int toLegacyCode(int aim)
	{
		// Inverse of the version bits set by combineCodes. Example: 0x50000 has 0x10000 (tool 1)
		// and 0x40000, so it returns 4. With no bits set it returns 0.
		int tool;
		if ((aim & 0x10000) == 0x10000)
			tool = 1;
		else if ((aim & 0x20000) == 0x20000)
			tool = 2;
		else
			tool = 0;

		if ((aim & 0x40000) == 0x40000)
		{
			if (tool == 0)
				return 1;
			else if (tool == 2)
				return 7;
			else
				return 4;
		}
		else if ((aim & 0x80000) == 0x80000)
		{
			if (tool == 0)
				return 2;
			else if (tool == 2)
				return 8;
			else
				return 5;
		}
		else
		{
			if (tool == 0)
				return 0;
			else if (tool == 2)
				return 6;
			else
				return 3;
		}
	}

	/**
	 * Bit offsets of bytes 0 to 5 inside a long.
	 */
	public static final int SHIFT_BYTE_0 = 0;
	public static final int SHIFT_BYTE_1 = 8;
	public static final int SHIFT_BYTE_2 = 16;
	public static final int SHIFT_BYTE_3 = 24;
	public static final int SHIFT_BYTE_4 = 32;
	public static final int SHIFT_BYTE_5 = 40;

	/* 
	* return byte at index in long
	*/
	public static byte extractByte ( long value, int shift )
	{
		// Example: extractByte(0x1122334455L, SHIFT_BYTE_2) returns 0x33.
		return (byte)(0xff & (value >> shift));
	}

	/* 
	* set byte at shift position in long 
	*/
	public static final long setByte ( long value, int shift, byte b )
	{
		// The & 0xff keeps a negative byte from sign-extending over the higher bits. Example:
		// setByte(0x1122334455L, 8, (byte)0xAB) gives 0x112233AB55.
		return (value & ~(0xFFL << shift)) | ((long)(b & 0xff) << shift);
	}
	
	/**
	 * Convertit un masque de bits en code simple
	 * @param simpleCode masque de bits
	 * @return code simple correspondant
	 */
	public static int resolveCode(int simpleCode) 
	{
		int result;
		// Checks run from the widest mask down, and only the low four bits matter. resolveCode
		// maps 2 to 10 onto the codes combineCodes maps back. Example: 6 gives 72, and 72 gives 6.
		if ( (simpleCode & 0x0A) ==  0x0A ) {
			result = 10;
		} else if ( (simpleCode & 0x09) ==  0x09 ) {
			result = 9;
		} else if ( (simpleCode & 0x08) == 0x08) {
			result = 8;
		} else if ( (simpleCode & 0x07) ==  0x07 ) {
			result = 7;
		} else if ( (simpleCode & 0x06) ==  0x06 ) {
			result = 72;
		} else if ( (simpleCode & 0x05) ==  0x05 ) {
			result = 5;
		} else if ( (simpleCode & 0x04) ==  0x04 ) {
			result = 77;
		} else if  ( (simpleCode & 0x03) ==  0x03 ) {
			result = 69;
		} else  if ( (simpleCode & 0x02) ==  0x02) {
			result = 67;
		} else {
			result = 78;
		}
		
		return result;
	}
	
	/**
	 * Combine le code simple donné et un numéro de version
	 * @param simpleCode le code simple
	 * @param version le numéro de version
	 * @return le code entier combiné
	 */
	public static int combineCodes(int simpleCode, int version) 
	{
		int result = 0;
		switch (simpleCode) 
		{
		case 67:
			result |= 2;
			break;
		case 69:
			result |= 3; 
			break;
		case 5:
			result |= 5; 
			break;
		case 72:
			result |= 6; 
			break;
		case 77:
			result |= 4;
			break;
		case 7:
			result |= 7;
			break;
		case 8:
			result |= 8;
			break;
		case 9:
			result |= 9; 
			break;
		case 10:
			result |= 10; 
			break;
		default:
			result |= 1; 
			break;
		}

		// A version outside 1 to 8 adds no bits, so toLegacyCode returns 0 for it.
		switch (version) 
		{
		case 1:
			result |= 0x40000; 
			break;
		case 2:
			result |= 0x80000; 
			break;
		case 3:
			result |= 0x10000; 
			break;
		case 4:
			result |= 0x50000; 
			break;
		case 5:
			result |= 0x90000; 
			break;
		case 6:
			result |= 0x20000; 
			break;
		case 7:
			result |= 0x60000; 
			break;
		case 8:
			result |= 0xA0000; 
			break;
		}

		return result;
	}

	public static String identity(final String value) {
		return value;
	}

	public static final long getBuildStamp() 
	{
		return 1100820250625l;
	}
}

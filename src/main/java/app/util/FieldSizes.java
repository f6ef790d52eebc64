/*
 * Holds fixed sizes and estimates the memory taken by strings, byte arrays and values of numbered
 * types.
 */
package app.util;

public class FieldSizes {

    public static final int BLOCK_SIZE_A = 16;
    public static final int BLOCK_SIZE_B = 16;
    public static final int BLOCK_SIZE_C = 16;
    public static final int BLOCK_SIZE_D = 12;
    public static final int BLOCK_SIZE_E = 16;
    public static final int BLOCK_SIZE_F = 16;
    public static final int BLOCK_SIZE_G = 16;
    public static final int BLOCK_SIZE_H = 56;
    public static final int BLOCK_SIZE_I = 72;
    public static final int BLOCK_SIZE_J = 24;
    public static final int BLOCK_SIZE_K = 24;
    public static final int BLOCK_SIZE_L = 24;
    public static final int BLOCK_SIZE_M = 4;
    public static final int BLOCK_SIZE_N = 8;

    /**
     * Null counts as 0; otherwise the size is 38 plus 2 per char, so "abc" gives 38 + 6 = 44.
     */
    public static long stringSize(String str) {
        if (str == null) return 0;
        return 38 + (2 * str.length());
    }

    /**
     * The size is 14 plus one per byte; the array must not be null.
     */
    public static long byteArraySize(byte[] array) {
        return 14 + array.length;
    }

    /**
     * Maps a type code to its size; any code not listed yields 0.
     */
    public static int sizeOfType(int type) {
        switch (type) {
            case 7:
            case 3:
                return 2;
            case 151:
                return 16;
            case 111:
            case 36:
            case 37:
            case 1:
            case 28:
            case 4:
            case 8:
            case 16:
            case 19:
            case 30:
            case 153:
                return 4;
            case 5:
            case 0x09:
            case 12:
            case 27:
            case 26:
            case 150:
            case 14:
                return 8;
            case 25:
            case 0x0A:
            case 0x0D:
                return 10;
            case 155:
                return 32;
            case 0x18:
                return 9;
            case 0x51:
            case 0x11:
            case 0x02:
            case 0x06:
                return 1;
            case 154:
                return 16;
        }
        return 0;
    }

}

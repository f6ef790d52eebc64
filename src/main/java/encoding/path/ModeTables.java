package encoding.path;

import java.util.Arrays;

/**
 * Code tables of the parse modes 0 to 4 (upper, lower, digit, mixed, punctuation).
 */
public final class ModeTables {

    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * Latch codes from one mode to another: the low 16 bits hold the code value and the high 16
     * bits its width in bits.
     */
    public static final int[][] TRANSITIONS = {
        {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
        {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
        {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /** Shift codes from one mode to another for a single value; -1 where no shift exists. */
    public static final int[][] DISTANCE_CODES = new int[5][5];

    static {
        for (int[] row : DISTANCE_CODES) {
            Arrays.fill(row, -1);
        }
        DISTANCE_CODES[0][4] = 0;
        DISTANCE_CODES[1][4] = 0;
        DISTANCE_CODES[1][0] = 28;
        DISTANCE_CODES[3][4] = 0;
        DISTANCE_CODES[2][4] = 0;
        DISTANCE_CODES[2][0] = 15;
    }

    private ModeTables() {
    }
}

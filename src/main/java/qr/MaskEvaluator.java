package qr;

import app.util.StringUtils;

/**
 * Evaluator of the QR code's mask. The lower the penalty, the better!
 * See QR specs for more details about penalty rules and formula.
 *
 */
public final class MaskEvaluator {

    /**
     * These are the weights for penalty rules 1 to 4: runs, 2x2 blocks, finder-like patterns and
     * dark/light balance.
     */
    public static final int PENALTY_CONSECUTIVE = 3;
    public static final int PENALTY_BLOCK = 3;
    public static final int PENALTY_FINDER = 40;
    public static final int PENALTY_BALANCE = 10;

    /**
     * Computes mask's penalty score (rule 1, on rows and on columns).
     * The lower, the better.
     *
     * @param matrix    Raw mask bits
     *
     * @return Mask's penalty score
     */
    public static int computePenalty(ByteMatrix matrix) {
        // Only rule 1 is summed, over rows and columns. The block, finder and balance penalties
        // are not part of this total.
        return computeRunPenalty(matrix, true) + computeRunPenalty(matrix, false);
    }

    /**
     * Penalty rule 1: runs of five or more cells of the same color.
     * total points N1 = (num-5)+3 if num >= 5
     *
     * @param raw           Raw view of bits
     * @param isHorizontal  Horizontal scan or vertical scan?
     *
     * @return The rule 1 penalty score
     */
    public static int computeRunPenalty(ByteMatrix raw, boolean isHorizontal) {
        // For a vertical scan the roles swap: i walks columns and j walks rows, which matches
        // matrix[j][i] below.
        int width = isHorizontal ? raw.width : raw.height;
        int height = isHorizontal ? raw.height : raw.width;
        byte[][] matrix = raw.cells;

        byte lastChr;
        byte chr;

        int score = 0;
        int lineScore;
        int sameColorCnt;
        for (int i = 0; i < height; i++) {
            lineScore = 0;
            // The -1 sentinel makes the first cell start a run with count 1. Even a cell holding
            // -1 leaves the count at 1.
            lastChr = -1;
            sameColorCnt = 0;
            for (int j = 0; j < width; j++) {
                chr = isHorizontal ? matrix[i][j] : matrix[j][i];
                if (chr == lastChr) {
                    sameColorCnt++;
                } else {
                    if (sameColorCnt >= 5) {
                        // A run of 7 costs 3 + (7 - 5) = 5. Runs shorter than 5 cost nothing.
                        lineScore += PENALTY_CONSECUTIVE + (sameColorCnt - 5);
                    }
                    sameColorCnt = 1;
                    lastChr = chr;
                }
            }
            // Scores a run that reaches the end of the line, since the loop never sees it change
            // color.
            if (sameColorCnt >= 5) {
                lineScore += PENALTY_CONSECUTIVE + (sameColorCnt - 5);
            }
            score += lineScore;
        }
        return score;
    }

    /**
     * Returns the mask bit for "maskPattern" at "x" and "y".
     *
     * @param maskPattern Mask's id (0 - 7)
     * @param x         X position to check
     * @param y         Y position to check
     *
     * @return Whether mask pattern of x & y is toggled on/off
     */
    public static boolean isMaskedAt(int maskPattern, int x, int y) {
        int intermediate;
        int temp;
        switch (maskPattern) {
        case 0:
            intermediate = (y + x) & 0x1;
            break;
        case 1:
            intermediate = y & 0x1;
            break;
        case 2:
            intermediate = x % 3;
            break;
        case 3:
            intermediate = (y + x) % 3;
            break;
        case 4:
            temp = y / 2;
            intermediate = (temp + (x / 3)) & 0x1;
            break;
        case 5:
            temp = y * x;
            intermediate = (temp & 0x1) + (temp % 3);
            break;
        case 6:
            temp = y * x;
            intermediate = (((temp & 0x1) + (temp % 3)) & 0x1);
            break;
        case 7:
            temp = y * x;
            intermediate = (((y + x) & 0x1) + (temp % 3)) & 0x1;
            break;
        default:
            // Only ids 0 to 7 are accepted.
            throw new IllegalArgumentException(StringUtils.concat("Invalid mask pattern: ", maskPattern));
        }
        // True means the cell is masked. For pattern 0 at (1, 2), (1 + 2) & 1 = 1, so the result
        // is false.
        return intermediate == 0;
    }

    public static boolean isRowClear(byte[] row, int fromX, int toX) {

        // The range is half-open, [fromX, toX), and is clamped to the row, so callers may pass x -
        // 4 or x + 11 past the edges. An empty range counts as clear, and only value 1 counts as
        // dark.
        fromX = Math.max(fromX, 0);
        toX = Math.min(toX, row.length);
        for (int i = fromX; i < toX; i++) {
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isColumnClear(byte[][] matrix, int columnId, int fromY, int toY) {
        // Rows are clamped as in isRowClear, but columnId is used as given.
        fromY = Math.max(fromY, 0);
        toY = Math.min(toY, matrix.length);
        for (int i = fromY; i < toY; i++) {
            if (matrix[i][columnId] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Penalty rule 2: counts the 2x2 blocks whose four cells have the same value.
     *
     * @param raw            Raw mask bits
     *
     * @return The rule 2 penalty score
     */
    public static int computeBlockPenalty(ByteMatrix raw) {

        byte[][] matrix = raw.cells;

        byte value;

        int width = raw.width;
        int height = raw.height;

        int score = 0;
        // Windows overlap: a uniform 3x3 area holds four 2x2 blocks and costs 12.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                value = matrix[y][x];
                if (value != matrix[y][x + 1]) {
                    continue;

                }
                if (value != matrix[y + 1][x]) {
                    continue;

                }
                if (value != matrix[y + 1][x + 1]) {
                    continue;

                }
                score++;
            }
        }
        return score * PENALTY_BLOCK;
    }

    /**
     * Detect pattern like 10111010000 or 00001011101 in row or column.
     *
     * @param raw Raw mask bits
     * @return Detection score of the rows and columns
     */
    public static int computeFinderPenalty(ByteMatrix raw) {

        byte[][] matrix = raw.cells;

        byte[] row;

        int width = raw.width;
        int height = raw.height;

        int score = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                row = matrix[y];
                // Every cell from x to x + 6 must lie inside the row before it is read.
                if ((x + 6) < width) {
                    if ((row[x] == 1) && (row[x + 1] == 0) && (row[x + 2] == 1) && (row[x + 3] == 1) && (row[x + 4] == 1) && (row[x + 5] == 0) && (row[x + 6] == 1)) {
                        // At an edge the clamped side is empty and therefore clear, so a 1011101
                        // run starting at x = 0 always scores. A match counts once even when both
                        // sides are clear.
                        if (isRowClear(row, x - 4, x) || isRowClear(row, x + 7, x + 11)) {
                            score++;
                        }
                    }
                }
                if ((y + 6) < height) {
                    if ((matrix[y][x] == 1) && (matrix[y + 1][x] == 0) && (matrix[y + 2][x] == 1) && (matrix[y + 3][x] == 1) && (matrix[y + 4][x] == 1) && (matrix[y + 5][x] == 0) && (matrix[y + 6][x] == 1)) {
                        // Columns follow the same rule as rows, including the empty-side case at
                        // the top and bottom edges.
                        if (isColumnClear(matrix, x, y - 4, y) || isColumnClear(matrix, x, y + 7, y + 11)) {
                            score++;
                        }
                    }
                }
            }
        }
        // Each row match and each column match costs 40.
        return score * PENALTY_FINDER;
    }

    /**
     * Penalty rule 4: deviation of the ratio of dark cells from 50%.
     *
     * Each full 5% of deviation costs PENALTY_BALANCE (i.e. 10) points.
     *
     * @param raw    Raw mask bits
     * @return Balance penalty score
     */
    public static int computeBalancePenalty(ByteMatrix raw) {

        byte[][] matrix = raw.cells;

        int width = raw.width;
        int height = raw.height;
        int clearCount = 0;
        for (int y = 0; y < height; y++) {
            byte[] row = matrix[y];
            for (int x = 0; x < width; x++) {
                // clearCount counts cells equal to 1. Any other value counts as light.
                if (row[x] == 1) {
                    clearCount = clearCount + 1;
                }
            }
        }
        int size = raw.height * raw.width;
        // Integer division truncates to whole 5% steps. For 260 of 441 cells (about 59%), |520 -
        // 441| * 10 / 441 = 1, giving 10 points. A matrix with no cells makes size 0, and the
        // division throws ArithmeticException.
        return (Math.abs((clearCount * 2) - size) *10 / size) * PENALTY_BALANCE;
    }
}

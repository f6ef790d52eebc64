package qr;

/**
 * Adapter for two-dimensional byte array (equivalent for byte[][]).
 * Instances of this class are more intelligent than raw byte array (e.g. automatically initialized by zeros).
 * Array cells use indexes [y, x] order instead of [x, y], which allows to transform this object to string
 * that does not goes diagonally.
 * Class provides various methods for initialization, modifications & output of binary data, for which two-dimensional
 * array is used.
 *
 */
public final class ByteMatrix {

    /**
     * Rows come first: cells[y][x]. Final fixes only the outer array, and getCells returns it
     * without copying, so writes through it change this matrix.
     */
    public final byte[][] cells;

    public final int width;
    public final int height;

    /**
     * Creates new matrix with given 2D array size. Array is initialized with zeros.
     * Array will have size [height, width]
     *
     * @param width     Width of matrix
     * @param height    Height of matrix
     */
    public ByteMatrix(int width, int height) {
        // A negative size throws NegativeArraySizeException. A zero size gives a matrix with no
        // cells, and every loop here then does nothing.
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    /**
     * Returns value for given position (x, y) in matrix.
     *
     * @param x     Column position
     * @param y     Row position
     * @return      Value at [y][x] position
     */
    public byte get(int x, int y) {
        // There is no bounds check: an x or y out of range throws ArrayIndexOutOfBoundsException.
        return cells[y][x];
    }

    /**
     * Fills entire matrix with given value
     *
     * @param value     Value for fill
     */
    public void fill(byte value) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                cells[y][x] = value;
            }
        }
    }

    /**
     * Sets pixel value at given position (x, y)
     *
     * @param x     Column index
     * @param y     Row index
     * @param value Value to set
     */
    public void set(int x, int y, byte value) {
        cells[y][x] = value;
    }

    /**
     * Sets pixel value at given position (x, y)
     *
     * @param x     Column index
     * @param y     Row index
     * @param value Value to set
     */
    public void setValue(int x, int y, int value) {
        // Only the low 8 bits are kept: 255 stores -1 and 256 stores 0.
        cells[y][x] = (byte) value;
    }

    /**
     * Sets pixel value at given position where 1 represents enabled pixel, 0 represents disabled pixel (x, y)
     *
     * @param x     Column index
     * @param y     Row index
     * @param value Value to set
     */
    public void setBoolean(int x, int y, boolean value) {
        // Stores exactly 1 or 0, the two values the penalty rules and toString treat as dark and
        // light.
        cells[y][x] = (byte)(value ? 1 : 0);
    }

    /**
     * @return The raw implementation array
     */
    public byte[][] getCells() {
        return cells;
    }

    /**
     * @return The height of the matrix (Number of rows)
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return The width of the matrix (Number of columns)
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns matrix as string of 1 & 0.
     *
     * @return String representation of matrix
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each cell takes two characters. Any value other than 0 or 1 prints as two
                // blanks.
                switch (cells[y][x]) {
                case 0:
                result.append(" 0");
                break;
                case 1:
                result.append(" 1");
                break;
                default:
                result.append("  ");
                break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}

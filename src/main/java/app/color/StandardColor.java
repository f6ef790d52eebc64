/*
 * Concrete ARGB color that supplies the predefined constants returned by ColorFactory.namedColor
 * and the instances created by ColorFactory's cache. Every constructor only forwards to ArgbColor.
 * Because ArgbColor.equals checks the runtime class, a StandardColor equals only another
 * StandardColor with the same ARGB.
 */
package app.color;

public class StandardColor extends ArgbColor {
    /**
     * -16777216 is 0xFF000000, opaque black; WHITE's -1 is 0xFFFFFFFF.
     */
    public static final ColorValue BLACK = new StandardColor(-16777216, 0);
    public static final ColorValue WHITE = new StandardColor(-1, 0);
    /**
     * Alpha is 0, so isTransparent is true and getIndex returns -1.
     */
    public static final ColorValue TRANSPARENT = new StandardColor(0, 0);
    public static final ColorValue RED = new StandardColor(-65536, 0);
    public static final ColorValue DARK_RED = new StandardColor(-8388608, 0);
    public static final ColorValue YELLOW = new StandardColor(-256, 0);
    public static final ColorValue GREY = new StandardColor(-8355840, 0);
    public static final ColorValue GREEN = new StandardColor(-16711936, 0);
    public static final ColorValue DARK_GREEN = new StandardColor(-16744448, 0);
    public static final ColorValue BLUE = new StandardColor(-16776961, 0);
    public static final ColorValue NAVY = new StandardColor(-16777088, 0);
    public static final ColorValue MAGENTA = new StandardColor(-65281, 0);
    public static final ColorValue PURPLE = new StandardColor(-8388480, 0);
    public static final ColorValue CYAN = new StandardColor(-16711681, 0);
    public static final ColorValue TEAL = new StandardColor(-16744320, 0);
    public static final ColorValue DIM_GRAY = new StandardColor(-7829368, 0);
    public static final ColorValue SILVER = new StandardColor(0xc0, 0xc0, 0xc0, 0xff, 0);
    /**
     * Built from components as 0xFF808080, a different value from GREY.
     */
    public static final ColorValue GRAY = new StandardColor(0x80, 0x80, 0x80, 0xff, 0);

    /**
     * Direct construction bypasses ColorFactory's cache and gives an instance that is equal to,
     * but not the same object as, a cached one.
     */
    public StandardColor(int argb) {
        super(argb);
    }

    public StandardColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }

    // The trailing argument is ignored.
    public StandardColor(int argb, int reserved) {
        super(argb);
    }

    // The trailing argument is ignored.
    public StandardColor(int red, int green, int blue, int alpha, int reserved) {
        super(red, green, blue, alpha);
    }
}

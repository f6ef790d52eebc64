package app.color;

/**
 * The special colour codes that {@link ColorFactory#namedColor(int)} hands out, one shared instance
 * each (its ARGB is the code), and the markers that controls compare by identity.
 */
public final class ColorConstants {
    public static final ColorValue COLOR_F1000000 = new StandardColor(0xF1000000, 0);
    public static final ColorValue COLOR_F1800000 = new StandardColor(0xF1800000, 0);
    public static final ColorValue COLOR_F2000000 = new StandardColor(0xF2000000, 0);
    public static final ColorValue COLOR_F3000000 = new StandardColor(0xF3000000, 0);
    public static final ColorValue COLOR_F3800000 = new StandardColor(0xF3800000, 0);
    public static final ColorValue COLOR_F4000000 = new StandardColor(0xF4000000, 0);
    public static final ColorValue COLOR_F4800000 = new StandardColor(0xF4800000, 0);
    public static final ColorValue COLOR_F5000000 = new StandardColor(0xF5000000, 0);
    public static final ColorValue COLOR_F5800000 = new StandardColor(0xF5800000, 0);
    public static final ColorValue COLOR_F6000000 = new StandardColor(0xF6000000, 0);
    public static final ColorValue COLOR_F6800000 = new StandardColor(0xF6800000, 0);
    public static final ColorValue COLOR_F7000000 = new StandardColor(0xF7000000, 0);
    public static final ColorValue COLOR_F7000001 = new StandardColor(0xF7000001, 0);
    public static final ColorValue COLOR_FBADC0DE = new StandardColor(0xFBADC0DE, 0);
    /** The automatic colour (code 0xFF000001) that the windows pass for automatic text and bars. */
    public static final ColorValue COLOR_FF000001 = new StandardColor(0xFF000001, 0);
    public static final ColorValue COLOR_FFFFFFFE = new StandardColor(0xFFFFFFFE, 0);

    /** A control or popup with this colour takes its container's. */
    public static final ColorValue DEFAULT = COLOR_FF000001;
    /** A table column with this text colour takes its table's. */
    public static final ColorValue DEFAULT_COLOR = COLOR_FF000001;
    /** No colour: nothing is filled. */
    public static final ColorValue NONE = StandardColor.TRANSPARENT;

    private ColorConstants() {
    }
}

/*
 * Stores a color as one packed int (alpha in bits 24-31, red 16-23, green 8-15, blue 0-7) and
 * answers every ColorValue query from that field, mostly through ColorUtils; subclasses only add
 * constructors.
 */
package app.color;

public abstract class ArgbColor implements ColorValue {
    public int argb;

    public ArgbColor(int argb) {
        this.argb = argb;
    }

    public ArgbColor(int red, int green, int blue, int alpha) {
        // Each channel is masked to 8 bits, so (red 255, green 0, blue 0, alpha 255) packs to
        // 0xFFFF0000 and a channel of 256 becomes 0.
        this.argb = ((red & 0xff) << 16) | ((alpha & 0xff) << 24) | ((green & 0xff) << 8) | (blue & 0xff);
    }

    @Override
    public int getArgb() {
        return argb;
    }

    @Override
    public int getRed() {
        return ColorUtils.red(argb);
    }

    @Override
    public int getGreen() {
        return ColorUtils.green(argb);
    }

    @Override
    public int getRgb() {
        return argb & 0xFFFFFF;
    }

    @Override
    public boolean isTransparent() {
        return ColorUtils.alpha(argb) == 0;
    }

    @Override
    public int getAlpha() {
        return ColorUtils.alpha(argb);
    }

    @Override
    public int getIndex() {
        // A fully transparent color reports index -1.
        return isTransparent() ? -1 : ColorUtils.bgrToRgb(argb);
    }

    @Override
    public String toHexString() {
        return ColorUtils.toHexString(argb);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime classes must match, so two subclasses holding the same value are unequal.
        return obj != null && getClass() == obj.getClass() && argb == ((ArgbColor) obj).argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }

    @Override
    public void release() {
    }
}

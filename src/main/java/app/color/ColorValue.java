/*
 * Color contract: channel and packed ARGB getters, hex text, a transparency test and a release
 * hook.
 */
package app.color;

public interface ColorValue {
    int getAlpha();

    int getArgb();

    int getGreen();

    int getIndex();

    int getRed();

    int getRgb();

    String toHexString();

    boolean isTransparent();

    void release();
}

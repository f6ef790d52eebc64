/*
 * Declares the property ids, font style flags and operations shared by styles; STYLE_BOLD through
 * STYLE_KEY_32 are single bits, so flags combine with | and STYLE_MASK_ALL (63) covers those six.
 */
package app.style;

import app.color.ColorValue;
import app.color.StandardColor;
import ui.Visitor;

public interface StyleInfo extends Visitor {

    int PROP_VIEW = 1;
    int PROP_FOREGROUND = 2;
    int PROP_BACKGROUND = 3;
    int PROP_FONT = 4;
    int PROP_FLAG = 5;
    int PROP_KEY_6 =6;
    int PROP_KEY_7 =7;
    int PROP_KEY_10 =10;
    int PROP_KEY_11 =11;
    int PROP_KEY_12 = 12;

    int STYLE_NONE = 0;
    int STYLE_BOLD = 1;
    int STYLE_ITALIC = 2;
    int STYLE_UNDERLINE = 4;
    int STYLE_STRIKE_THROUGH = 8;
    int STYLE_KEY_16 = 16;
    int STYLE_KEY_32 =32;
   int STYLE_MASK_ALL = 63;
   int STYLE_KEY_128 = 128;
   int STYLE_KEY_256 = 256;
   int STYLE_KEY_512= 512;


    /**
     * Sentinel meaning inherit the colour: StyleBase compares against this exact instance, so
     * another colour built with the same arguments does not act as the sentinel.
     */
    ColorValue DEFAULT_COLOR = new StandardColor(0,0);

    Object getProperty(int propertyId, boolean searchHeririt);


    boolean hasStyle(int styleId);

    StyleInfo getParent();

    void setSize(float textBtnSize);

    float getSize();

    Object getOwnProperty(int i);

    Object getPropertyOr(int i, Object bgColor);

    void setOwnProperty(int i, Object o);

    boolean setStyle(int styleId, boolean enabled);

    void release();

    /** Resolves the style's colours against the palette in use (visit under the name the views call). */
    default void applyTheme(app.color.ColorCache palette) {
        visit(palette);
    }
}

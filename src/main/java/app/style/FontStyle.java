/*
 * Holds a font and a foreground colour together with two integers: padding under PROP_KEY_6, which
 * defaults to 0, and scale under PROP_KEY_7, which defaults to 1. The constructors start from
 * those defaults and replace them only with differing arguments. getOwnProperty and setOwnProperty
 * map the four ids to fields for StyleBase's lookup, visit resolves only the foreground through
 * the ColorCache, and release nulls every field.
 */
package app.style;

import app.color.ColorValue;
import app.color.ColorCache;
import font.FontSpec;

public class FontStyle extends StyleBase {

    /**
     * Shared boxed defaults; the constructors keep these very instances unless the argument
     * differs.
     */
    public static final Integer DEFAULT_ZERO = 0;
    public static final Integer DEFAULT_ONE = 1;

    public  FontSpec font;
    public  ColorValue foregroundColor;
    /** valeur de la propriete PROP_KEY_6 */
    public Integer padding;
    /** valeur de la propriete PROP_KEY_7 */
    public Integer scale;


    public FontStyle() {
        this.font = null;
        this.foregroundColor = null;
        this.padding = DEFAULT_ZERO;
        this.scale = DEFAULT_ONE;
    }

    public FontStyle(FontSpec font, final ColorValue foregroundColor) {
        this.padding = DEFAULT_ZERO;
        this.scale = DEFAULT_ONE;
        this.font = font;
        this.foregroundColor = foregroundColor;
    }

    public FontStyle(FontSpec _font, final ColorValue foregroundColor, int _padding) {
        this.padding = DEFAULT_ZERO;
        this.scale = DEFAULT_ONE;
        this.font = _font;
        this.foregroundColor = foregroundColor;
        // The int is compared with the unboxed default, so a padding of 0 keeps DEFAULT_ZERO.
        if (_padding != DEFAULT_ZERO) {
            this.padding = new Integer(_padding);
        }
    }

    public FontStyle(FontSpec _font, final ColorValue foregroundColor, int _padding, int _scale) {
        this.padding = DEFAULT_ZERO;
        this.scale = DEFAULT_ONE;
        this.font = _font;
        this.foregroundColor = foregroundColor;
        if (_padding != DEFAULT_ZERO) {
            this.padding = new Integer(_padding);
        }

        // For example FontStyle(f, c, 0, 3) leaves padding as DEFAULT_ZERO and stores a new
        // Integer 3 as scale.
        if (_scale != DEFAULT_ONE) {
            this.scale = new Integer(_scale);
        }
    }

    @Override
    public void visit(ColorCache colorCache) {
        foregroundColor = colorCache.resolve(foregroundColor);
    }

    @Override
    public Object getOwnProperty(int i) {
        switch(i){
            case PROP_FOREGROUND: return this.foregroundColor;
            case PROP_FONT:  return this.font;
            case PROP_KEY_6:  return this.padding;
            case PROP_KEY_7: return this.scale;
            // Unknown ids, PROP_BACKGROUND included, return null without StyleBase's error log, so
            // inheriting lookups continue at the parent.
            default: return null;
        }
    }

    @Override
    public void setOwnProperty(int i, Object o) {
        switch(i){
            case PROP_KEY_7:
                this.scale = (Integer) o;
                break;
            case PROP_KEY_6:
                this.padding = (Integer) o;
                break;
            case PROP_FONT:
                this.font = (FontSpec) o;
                break;
            case PROP_FOREGROUND:
                this.foregroundColor = (ColorValue) o;
                break;
        }
    }

    @Override
    public void release() {
        font = null;
        foregroundColor= null;
        // After release, padding and scale read as null rather than their defaults, so an
        // inheriting lookup goes to the parent.
        padding = null;
        scale = null;
    }

}

/*
 * Holds a font plus foreground and background colours and exposes them to StyleBase through
 * integer property ids. getOwnProperty and setOwnProperty map PROP_BACKGROUND, PROP_FOREGROUND and
 * PROP_FONT onto the three public fields, and StyleBase.getProperty builds inheritance on top of
 * those lookups. visit replaces both colours with what the ColorCache resolves for them, and
 * release drops all three references.
 */
package app.style;

import app.color.ColorValue;
import app.color.ColorCache;
import font.FontSpec;

public class BackgroundStyle extends StyleBase {


    public FontSpec font;
    public ColorValue foregroundColor;
    public ColorValue backgroundColor;

    public BackgroundStyle() {
        this.font = null;
        this.foregroundColor = null;
        this.backgroundColor = null;
    }

    public BackgroundStyle(
            final FontSpec font,
            final ColorValue foregroundColor,
            final ColorValue backgroundColor)
    {
        this.font = font;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void visit(ColorCache colorCache) {
        // Each colour is overwritten with the cache's result, so after visit the fields hold
        // resolved values rather than the ones passed in.
        backgroundColor = colorCache.resolve(backgroundColor);
        foregroundColor = colorCache.resolve(foregroundColor);
    }

    public final ColorValue getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public Object getOwnProperty(int i) {
        switch(i){
            case PROP_BACKGROUND:
                return backgroundColor ;
            case PROP_FOREGROUND:
                return foregroundColor ;
            case PROP_FONT:
                return font;
            default:
                // Ids other than the font and two colour keys reach StyleBase, which logs an
                // error, and this method then returns null for them.
                super.getOwnProperty(i);
        }
        return null;
    }

    @Override
    public void setOwnProperty(int i, Object o) {
        switch (i){
            case PROP_BACKGROUND:
                // A value of the wrong type fails the cast with ClassCastException; null clears
                // the entry, so an inheriting lookup falls through to the parent.
                backgroundColor = (ColorValue) o;
                break;
            case PROP_FONT:
                font= (FontSpec) o;
                break;
            case PROP_FOREGROUND:
                foregroundColor= (ColorValue) o;
                break;
            default:
               super.setOwnProperty(i, o);
        }

    }

    @Override
    public void release() {
        font = null;
        foregroundColor= null;
        backgroundColor= null;
    }

    public final void setBackgroundColor(ColorValue backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setForegroundColor(ColorValue _foregroundColor) {
        this.foregroundColor = _foregroundColor;
    }


    public final void setFont(FontSpec _font) {
        this.font = _font;
    }

    public final FontSpec getFont()
    {
        return font;
    }

    public final ColorValue getForegroundColor() {
        return foregroundColor;
    }

}

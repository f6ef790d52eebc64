/*
 * Supplies the lookup and font-flag logic shared by styles, built on hooks that subclasses
 * override: getOwnProperty and setOwnProperty read and write one property by id, and getParent
 * links to the style inherited from, which is none here. getProperty layers inheritance on the own
 * value. hasStyle and getSize read the own font first and ask the parent for what it leaves unset.
 * setStyle and setSize either change a dynamic FontDescriptor in place or store a new StaticFont
 * as the own font.
 */
package app.style;

import app.color.ColorCache;
import app.color.StandardColor;
import font.FontDescriptor;
import font.FontSpec;
import font.StaticFont;
import logging.Logger;

public abstract class StyleBase implements StyleInfo{

    public StyleBase() {
    }

    public StyleBase(int ignored) {
    }

    @Override
    public Object getProperty(int propertyId, boolean searchHeririt) {
        Object result = getOwnProperty(propertyId);
        if (result == null && searchHeririt) {
            StyleInfo parent = getParent();
            if (parent != null) {
                result = parent.getProperty(propertyId, searchHeririt);
            } else if (propertyId == PROP_FONT) {
                result = StaticFont.getDefault();
            }
        } else {
            // A dynamic own font is resolved against this style, so inheriting callers receive the
            // descriptor's resolve result.
            if (searchHeririt && propertyId == PROP_FONT && ((FontSpec) result).isDynamic()) {
                FontSpec font = ((FontDescriptor) result).resolve(this);
                result = font;
            } else if (searchHeririt && result == DEFAULT_COLOR) {
                StyleInfo parent = getParent();
                if (parent != null) {
                    result = parent.getProperty(propertyId, true);
                } else {
                    result = StandardColor.TRANSPARENT;
                }
            }
        }

        return result;
    }

    public FontSpec getFontInternal() {
        return null;
    }

    @Override
    public void visit(ColorCache colorCache) {

    }

    /**
     * Recurses into the parent while it is a StyleBase; the top of that chain returns the default
     * static font, and without inheritance the result is null.
     */
    public final FontSpec getFontInfo(boolean searchHeririt) {
        if (searchHeririt) {
            StyleInfo parent = getParent();
            if (parent != null && parent instanceof StyleBase) {
                return ((StyleBase)parent).getFontInfo(searchHeririt);
            } else {
                return StaticFont.getDefault();
            }
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasStyle(int styleId) {
        // Only the own font is read here; a dynamic descriptor answers for flags it has set
        // explicitly and otherwise defers to the parent's hasStyle.
        FontSpec font = (FontSpec) getProperty(PROP_FONT, false);
        if (font != null && font.isDynamic()) {
            FontDescriptor fontInfo = (FontDescriptor) font;
            StyleInfo parentinfo = null;
            switch (styleId) {
                case STYLE_BOLD:
                    if (fontInfo.isBoldSet()) {
                        return fontInfo.isBold();
                    }
                    parentinfo = this;
                    break;
                case STYLE_ITALIC:
                    if (fontInfo.isItalicSet()) {
                        return fontInfo.isItalic();
                    }
                    parentinfo = this;
                    break;
                case STYLE_UNDERLINE:
                    if (fontInfo.isUnderlineSet()) {
                        return fontInfo.isUnderline();
                    }
                    parentinfo = this;
                    break;
                case STYLE_STRIKE_THROUGH:
                    if (fontInfo.isStrikeThroughSet()) {
                        return fontInfo.isStrikeThrough();
                    }
                    parentinfo = this;
                    break;
                default:
                    Logger.logWarning("Attribut de style de police inconnu : " + styleId);
                    parentinfo = this;
            }
            if (parentinfo != null) {
                parentinfo = getParent();
                if (parentinfo != null) {
                    return parentinfo.hasStyle(styleId);
                }
            }
        }
        // Reached for static or inherited fonts and for a dynamic font with no parent, the style
        // is tested as a bit mask: style 5 gives true for STYLE_UNDERLINE (5 & 4 = 4) and false
        // for STYLE_ITALIC (5 & 2 = 0).
        if (font == null) {
            font = (FontSpec) getProperty(PROP_FONT, true);
        }
        return font != null && (styleId & font.getStyle()) > 0;
    }

    public void onFontChanged(FontSpec font) {
    }

    @Override
    public StyleInfo getParent() {
        return null;
    }

    @Override
    public void setSize(float textBtnSize) {
        FontSpec font = (FontSpec) getProperty(PROP_FONT, false);
        // A dynamic own font is resized in place; otherwise the own or inherited static font is
        // copied with the new size and stored as the own font, so an inherited font becomes a
        // local override.
        if (font != null && font.isDynamic()) {
            ((FontDescriptor) font).setSizeF(textBtnSize);
        } else {
            if (font == null) {
                font = (FontSpec) getProperty(PROP_FONT, true);
            }
            if (font != null) {
                setOwnProperty(PROP_FONT, ((StaticFont) font).withSizeF(textBtnSize));
            }
        }
    }

    @Override
    public float getSize() {
        FontSpec font = (FontSpec) getProperty(PROP_FONT, false);
        if (font != null && font.isDynamic()) {
            FontDescriptor dynamic = (FontDescriptor) font;
            // An unset size on a dynamic font defers to the parent; with no parent the
            // descriptor's getSizeF is used, and no font at all gives 0.
            if (dynamic.isSizeSet()) {
                return dynamic.sizeF;
            } else {
                StyleInfo parent = getParent();
                if (parent != null) {
                    return parent.getSize();
                }
            }
        }
        if (font == null) {
            font = (FontSpec) getProperty(PROP_FONT, true);
        }
        return font != null ? font.getSizeF(): 0f;
    }

    @Override
    public Object getOwnProperty(int i) {
        Logger.logError("L'info de style n°"+i+" n'est pas supporté par le style courant.");
        return null;
    }

    @Override
    public Object getPropertyOr(int i, Object other) {
        Object result = getOwnProperty(i);
        if (result != null) {
            return result;
        } else {
            return other;
        }
    }

    @Override
    public void setOwnProperty(int i, Object o) {
        Logger.logError("L'info de style n°"+i+" n'est pas supporté par le style courant.");
    }

    @Override
    public final boolean setStyle(int styleId, boolean bool) {
        FontSpec font = (FontSpec) getProperty(PROP_FONT, false);
        if (font != null && font.isDynamic()) {
            FontDescriptor fontInfo = (FontDescriptor) font;
            switch (styleId) {
                case STYLE_BOLD:
                    fontInfo.setBold(bool);
                    break;
                case STYLE_ITALIC:
                    fontInfo.setItalic(bool);
                    break;
                case STYLE_UNDERLINE:
                    fontInfo.setUnderline(bool);
                    break;
                case STYLE_STRIKE_THROUGH:
                    fontInfo.setStrikethrough(bool);
                    break;
                default:
                    Logger.logWarning("Attribut de style de police inconnu : " + styleId);
            }
            // The dynamic path reports true even for an unknown id, after logging it.
            return true;
        } else {
            if (font == null) {
                font = (FontSpec) getProperty(PROP_FONT, true);
            }
            if (font != null) {
                // styleId is used as a mask: style 1 with STYLE_ITALIC enabled becomes 1 | 2 = 3,
                // and disabling STYLE_BOLD then gives 3 & ~1 = 2; false comes back only when no
                // font is found.
                int flag = font.getStyle();
                if (bool) {
                    flag |= styleId;
                } else {
                    flag &= ~styleId;
                }
                setOwnProperty(PROP_FONT, ((StaticFont) font).withStyle(flag));
                return true;
            }
        }
        return false;
    }
}

/*
 * Extends FontStyle with a background colour, a Frame view and a boolean flag under PROP_FLAG.
 * FontStyle has no background, so this class stores one and answers PROP_BACKGROUND itself. The
 * constructor and the PROP_VIEW and PROP_BACKGROUND setters copy any non-null background into the
 * view. An inheriting PROP_VIEW lookup repaints the view from the inherited background when the
 * own one is DEFAULT_COLOR, and release releases the view.
 */
package app.style;

import app.color.ColorValue;
import app.color.ColorCache;
import font.FontSpec;

public class ViewFontStyle extends FontStyle {

    public ColorValue backgroundColor;
    /** vue du control  */
    public Frame view;
    /** vrai si la vue est un groupe (propriete PROP_FLAG) */
    public boolean enabled = false;

    @Override
    public Object getProperty(int id, boolean searchHeririt) {
        Object result = super.getProperty(id, searchHeririt);
        if (id == PROP_VIEW) {
            if (searchHeririt
                    && backgroundColor == DEFAULT_COLOR
                    && result != null)
            {
                // Since the own value is the sentinel, StyleBase supplies the parent's background,
                // or TRANSPARENT with no parent.
                ColorValue color = (ColorValue) getProperty(PROP_BACKGROUND, true);
                if (color != null) {
                    ((Frame)result).setBackgroundColor(color);
                }
            }
        }

        return result;
    }

    public ViewFontStyle() {
        this.view = null;
        this.backgroundColor = null;
    }

    public ViewFontStyle( Frame _view,FontSpec font, ColorValue foregroundColor, ColorValue backgroundColor, int _padding, int _scale) {
        super(font, foregroundColor, _padding,_scale);
        // A null view is accepted here and leaves the flag false with nothing painted.
        if (_view != null && _view.isGroup()) {
            this.enabled = true;
        }
        this.view =_view;
        this.backgroundColor = backgroundColor;
        if (_view != null && backgroundColor != null) {
            _view.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void visit(ColorCache colorCache) {
        super.visit(colorCache);
        if(view != null) view.visit(colorCache);
        // The background is resolved last; it reaches the view only through a later PROP_VIEW or
        // PROP_BACKGROUND set or an inheriting PROP_VIEW lookup.
        this.backgroundColor = colorCache.resolve(backgroundColor);
    }

    @Override
    public Object getOwnProperty(int i) {
        switch(i){
            case PROP_FLAG: return this.enabled;
            case PROP_VIEW:  return this.view;
            case PROP_BACKGROUND:  return this.backgroundColor;
            default: return super.getOwnProperty(i);
        }
    }

    @Override
    public void setOwnProperty(int i, Object o) {
        switch(i){
            case PROP_FLAG: {
                this.enabled = (Boolean) o;
                break;
            }
            case PROP_VIEW: {
                view = (Frame)o;
                if (view != null
                        && backgroundColor != null)
                {
                    view.setBackgroundColor(backgroundColor);
                }
                break;
            }
            case PROP_BACKGROUND: {
                backgroundColor = (ColorValue) o;
                if (backgroundColor != null && view != null)
                {
                    view.setBackgroundColor(backgroundColor);
                }
                break;
            }
            default: {super.setOwnProperty(i, o);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        if(view != null) {
            view.release();
            view = null;
        }
        // FontStyle.release has already cleared the font, foreground, padding and scale.
        this.backgroundColor = null;
    }

}

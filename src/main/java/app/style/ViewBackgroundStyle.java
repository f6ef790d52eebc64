/*
 * Extends BackgroundStyle with a Frame view and a boolean flag under PROP_FLAG, and keeps the
 * view's background in step with the style. The constructor and the PROP_BACKGROUND and PROP_VIEW
 * setters push any non-null background into the view. An inheriting PROP_VIEW lookup repaints the
 * view when the own background is DEFAULT_COLOR. visit resolves the colours before the view
 * resolves its own, and release releases the view too.
 */
package app.style;

import app.color.ColorValue;
import app.color.ColorCache;
import font.FontSpec;

public class ViewBackgroundStyle extends BackgroundStyle {


    /** vue du control  */
    public Frame view;
    /** vrai si la vue est un groupe (propriete PROP_FLAG) */
    public boolean enabled;

    @Override
    public Object getProperty(int id, boolean searchHeririt) {
        Object result = super.getProperty(id, searchHeririt);
        if (id == PROP_VIEW) {
            if (searchHeririt
                    && getBackgroundColor() == DEFAULT_COLOR
                    && result != null)
            {
                // The own background is the sentinel here, so StyleBase returns the parent's
                // background, or TRANSPARENT at the root.
                ColorValue color = (ColorValue) getProperty(PROP_BACKGROUND, true);
                if (color != null) {
                    ((Frame)result).setBackgroundColor(color);
                }
            }
        }
        return result;
    }

    public ViewBackgroundStyle() {
        this.enabled = false;
        this.view = null;
    }

    public ViewBackgroundStyle(Frame _view, FontSpec font, ColorValue foregroundColor, ColorValue backgroundColor) {
        super(font, foregroundColor, backgroundColor);
        // The flag becomes true only for a group view; a null view fails on this call.
        if (_view.isGroup()) {
            this.enabled = true;
        }
        this.view = _view;
        if (getBackgroundColor() != null) {
            this.view.setBackgroundColor(getBackgroundColor());
        }
    }

    @Override
    public void visit(ColorCache colorCache) {
        super.visit(colorCache);
        if(view != null) view.visit(colorCache);
    }

    @Override
    public Object getOwnProperty(int id) {
        switch(id){
            case PROP_FLAG:
                return enabled;
            case PROP_VIEW:
                return view;
            default:
                return super.getOwnProperty(id);
        }
    }

    @Override
    public void setOwnProperty(int id, Object prop) {
        switch (id){
            case PROP_FLAG:
                // A null value fails when unboxed to boolean.
                enabled = (Boolean) prop;
                break;

            case PROP_BACKGROUND: {
                // setBackgroundColor alone does not touch the view, so this case also pushes the
                // colour into it; null leaves the view's colour unchanged.
                setBackgroundColor((ColorValue)prop);
                if (getBackgroundColor() != null
                        &&  view != null)
                {
                    view.setBackgroundColor(getBackgroundColor());
                }
                break;
            }
            case PROP_VIEW:
            {
                view= (Frame)prop;
                if (view != null && getBackgroundColor() != null)
                {
                    view.setBackgroundColor(getBackgroundColor());
                }
                break;
            }
             default:
                super.setOwnProperty(id, prop);
        }
    }

    @Override
    public void release() {
        super.release();
        if(view != null) {
            view.release();
            view = null;
        }
    }

}

/*
 * Style with no border at all: the fill colour or gradient goes to the superclass, but drawBody
 * draws nothing, hasStroke is false, the reported colour is transparent and the border width stays
 * 0 whatever setBorderWidth or setFlag receive.
 */
package app.style;

import android.graphics.Canvas;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

import app.color.ColorValue;
import app.color.StandardColor;

public class EmptyFigure extends PaintedStyle {

    public EmptyFigure(IWDDegrade degrade) {
        super(degrade);
    }

    public EmptyFigure(ColorValue fillColor) {
        super(fillColor);
    }

    /**
     * The int argument is discarded, so these overloads behave like the single-argument ones.
     */
    public EmptyFigure(ColorValue fillColor, int ignored) {
        super(fillColor);
    }

    public EmptyFigure(IWDDegrade degrade, int ignored) {
        super(degrade);
    }

    @Override
    public void drawBody(Canvas canvas, int deltaX, int deltaY, int targetWidth, int targetHeight) {
        // Do nothing. This is the goal of this class.
    }
    
    @Override
    public ColorValue getColor() {
        return StandardColor.TRANSPARENT;
    }

    @Override
    public void setBorderWidth(int width) {
        // Do nothing.
    }

    @Override
    public int getBorderWidth() {
        return 0;
    }

    @Override
    public boolean hasStroke() {
        return false;
    }

    @Override
    public void setFlag(int flag) {
        // Do nothing.
    }

}

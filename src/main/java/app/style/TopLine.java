/*
 * Draws a single stroke along the top edge of the target area in the border colour and leaves the
 * fill to the superclass. Border width mirroring and stroke colour resolution through the
 * ColorCache work as in the other line and border styles.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

import app.color.ColorValue;
import app.color.ColorCache;

public class TopLine extends PaintedStyle {

    public int state = 1;

    public ColorValue strokeColor;

    public TopLine(ColorValue couleurBordure, ColorValue couleurFond) {
        super(couleurFond);
        strokeColor = couleurBordure;
    }

    public TopLine(ColorValue couleurBordure, IWDDegrade degrade) {
        super(degrade);
        strokeColor = couleurBordure;
    }

    @Override
    public void drawBody(Canvas canvas, int deltaX, int deltaY, int targetWidth, int targetHeight) {
        // Unlike the other styles, drawing here depends on the stroke colour being non-transparent
        // rather than on hasStroke.
        if (!strokeColor.isTransparent()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor.getArgb());
            int ajustedAlpha = alpha;
            if (alpha != -1) {
                paint.setAlpha(ajustedAlpha);
            }

            boolean useShadow = isClipped();
            if (shadow != null && !useShadow)
                shadow.c(paint);
            // No half-width offset is applied, so the stroke is centred on deltaY and half of it
            // falls above the target area.
            canvas.drawLine(deltaX, deltaY , deltaX+targetWidth, deltaY, paint);
            if (shadow != null && !useShadow)
                shadow.l(paint);
        }
    }

    @Override
    public void setBorderWidth(int newValue) {
        if (newValue != state) {
            state = newValue;
            super.setBorderWidth((newValue));
        }
    }

    @Override
    public int getBorderWidth() {
        return state;
    }

    @Override
    public ColorValue getColor() {
        return strokeColor;
    }

    @Override
    public void visit(ColorCache cache) {
        super.visit(cache);
        strokeColor = cache.resolve(strokeColor);
    }
}

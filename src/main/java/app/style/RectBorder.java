/*
 * Strokes a rectangular border inside the target area in the border colour, on top of the fill
 * that the superclass handles. The border width is mirrored in state and reaches the superclass
 * only when it changes. visit resolves the stroke colour through the ColorCache after the
 * superclass colours.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

import app.color.ColorValue;
import app.color.ColorCache;

public class RectBorder extends PaintedStyle {

    public int state = 1;

    public ColorValue strokeColor;

    public RectBorder(ColorValue couleurBordure, ColorValue couleurFond) {
        super(couleurFond);
        strokeColor = couleurBordure;
    }

    public RectBorder(ColorValue couleurBordure, IWDDegrade degrade) {
        super(degrade);
        strokeColor = couleurBordure;
    }

    @Override
    public void drawBody(Canvas canvas, int deltaX, int deltaY, int targetWidth, int targetHeight) {
        if (hasStroke()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor.getArgb());
            int ajustedAlpha = alpha;
            if (alpha != -1) {
                paint.setAlpha(ajustedAlpha);
            }

            float strokeWidth = paint.getStrokeWidth();

            boolean useShadow = isClipped();
            if (shadow != null && ! useShadow)
                shadow.c(paint);
            // Each edge is pulled in by half the stroke, rounded up to whole pixels, so the
            // centred stroke stays inside the bounds: stroke 3 gives an inset of 2, so a width of
            // 100 draws from deltaX+2 to deltaX+98 and covers 0.5 to 99.5.
            canvas.drawRect(deltaX+(int)Math.ceil(strokeWidth/2),
                            deltaY+(int)Math.ceil(strokeWidth/2),
                            deltaX+targetWidth-(int)Math.ceil(strokeWidth/2),
                            deltaY+targetHeight-(int)Math.ceil(strokeWidth/2), paint);
            if (shadow != null && ! useShadow)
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

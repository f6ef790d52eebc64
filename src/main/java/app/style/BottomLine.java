/*
 * Draws a single stroke along the bottom edge of the target area in the border colour, and leaves
 * the fill colour or gradient to the superclass. The border width is mirrored in state, so it
 * reaches the superclass only when it changes. visit lets a ColorCache replace the stroke colour
 * after the superclass has resolved its own colours.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

import app.color.ColorValue;
import app.color.ColorCache;

public class BottomLine extends PaintedStyle {

    public int state = 1;

    public ColorValue strokeColor;

    public BottomLine(ColorValue couleurBordure, ColorValue couleurFond) {
        super(couleurFond);
        strokeColor = couleurBordure;
    }

    public BottomLine(ColorValue couleurBordure, IWDDegrade degrade) {
        super(degrade);
        strokeColor = couleurBordure;
    }

    @Override
    public void drawBody(Canvas canvas, int deltaX, int deltaY, int targetWidth,
            int targetHeight) {
        if (hasStroke()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor.getArgb());
            int ajustedAlpha = alpha;
            if (alpha != -1)
                paint.setAlpha(ajustedAlpha);

            // Half the stroke width, rounded up, keeps the centred stroke inside the bottom edge:
            // width 3 gives ceil(1.5)=2, so with deltaY 0 and height 40 the line sits at y=38 and
            // covers 36.5 to 39.5.
            int strokeHeight = (int) Math.ceil(paint.getStrokeWidth() / 2.0);
            int y = deltaY + targetHeight - strokeHeight;

            boolean useShadow = isClipped();
            if (shadow != null && !useShadow)
                shadow.c(paint);

            canvas.drawLine(deltaX, y, deltaX + targetWidth, y, paint);

            if (shadow != null)
                shadow.l(paint);
        }
    }

    @Override
    public void setBorderWidth(int newValue) {
        if (newValue != state) {
            state = newValue;
            super.setBorderWidth(newValue);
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

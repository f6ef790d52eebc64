/*
 * Paints a circle inscribed in the target area. drawWithPath fills it with the gradient or the
 * solid background colour and can add the same circle to a caller's Path, while drawBody strokes
 * the border ring in the stroke colour. Anti-aliasing is turned on for the paint so the curves are
 * smooth. The border width is mirrored in state and reaches the superclass only when it changes.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

import app.color.ColorValue;
import app.color.ColorCache;

public class CircleFigure extends PaintedStyle {

    public int state = 1;

    public ColorValue strokeColor;

    public CircleFigure(ColorValue couleurBordure, ColorValue couleurFond) {
        super(couleurFond);
        strokeColor = couleurBordure;
    }

    public CircleFigure(ColorValue couleurBordure, IWDDegrade degrade) {
        super(degrade);
        strokeColor = couleurBordure;
    }

    @Override
    public void initPaint() {
        super.initPaint();
        paint.setAntiAlias(true);
    }

    @Override
    public void drawBody(Canvas canvas, int deltaX, int deltaY, int targetWidth, int targetHeight) {
        if (hasStroke()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor.getArgb());
            int ajustedAlpha = alpha;
            // An alpha of -1 keeps the opacity from the ARGB colour; setAlpha must come after
            // setColor, which overwrites the paint's alpha.
            if (alpha != -1) {
                paint.setAlpha(ajustedAlpha);
            }

            boolean useShadow = isClipped();
            if (shadow != null && ! useShadow)
                shadow.c(paint);

            // Pulling the radius in by half the stroke keeps the ring inside the shorter side:
            // width 100, height 60 and stroke 4 give 30 - 2 = 28 around the centre (deltaX+50,
            // deltaY+30).
            float radius = Math.min(targetWidth/2f, targetHeight/2f) - paint.getStrokeWidth() / 2f;
            canvas.drawCircle(deltaX+targetWidth/2f, deltaY+targetHeight/2f, radius, paint);

            if (shadow != null && ! useShadow)
                shadow.l(paint);
        }
    }

    @Override
    public void drawWithPath(Canvas canvas, int deltaX, int deltaY, int targetWidth, int targetHeight, Path path) {
        float cx = deltaX + targetWidth / 2f;
        float cy = deltaY + targetHeight / 2f;
        // The fill and the path use the full inscribed radius, without the stroke inset that
        // drawBody applies.
        float radius = Math.min(targetWidth / 2f, targetHeight / 2f);
        boolean fill = true;
        if(degrade != null){
            paint.setShader(degrade.k(targetWidth, targetHeight));
        } else if (!color.isTransparent()){
            paint.setShader(null);
            paint.setColor(color.getArgb());
            if(alpha != -1){
                paint.setAlpha(alpha);
            }
        } else {
            // Transparent background: nothing to fill.
            fill = false;
        }

        if(fill) {
            paint.setStyle(Paint.Style.FILL);
            if (shadow != null) {
                shadow.c(paint);
            }

            canvas.drawCircle(cx, cy, radius, paint);

            if (shadow != null) {
                shadow.l(paint);
            }
        }
        
        // Clearing the gradient shader stops it from colouring later strokes drawn with the same
        // paint.
        if(degrade != null){
            paint.setShader(null);
        }

        if(path != null){
            path.addCircle(cx, cy, radius, Path.Direction.CW);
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
    public Frame getClone() {
        // The cast fails at run time if the superclass clone is not a CircleFigure.
        return (CircleFigure) super.getClone();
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

    @Override
    public void release() {
        super.release();
    }
}

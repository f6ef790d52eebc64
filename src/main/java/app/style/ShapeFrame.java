/*
 * Draws a rounded rectangle. drawWithPath fills it with the inherited colour, shader or gradient,
 * and drawBody strokes the border with fillColor. Both methods write into the shared bounds RectF
 * and the inherited paint. Radii are clamped to half the bounds unless clampRadius is off, which
 * FrameDrawable sets. When clipped is false, filling is left to the superclass; otherwise the
 * drawn rect is also appended to a caller-supplied path.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.color.ColorValue;
import app.color.ColorCache;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.shadow.IWDShadow;

public class ShapeFrame extends PaintedStyle {
    public int borderWidth = 1;
    public ColorValue fillColor;
    public final int radiusY;
    public final int radiusX;
    public RectF bounds = new RectF();
    public boolean clampRadius = true;
    public final boolean clipped;

    public ShapeFrame(ColorValue color2, IWDDegrade degrade, int radiusX, int radiusY, boolean clipped) {
        super(degrade);
        fillColor = color2;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.clipped = clipped;
    }

    public ShapeFrame(ColorValue fillColor, ColorValue backgroundColor, int radiusX, int radiusY, boolean clipped) {
        super(backgroundColor);
        this.fillColor = fillColor;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.clipped = clipped;
    }

    @Override
    public boolean isShape() {
        return clipped;
    }

    /**
     * Resolves the stroke colour through the cache after the inherited colours.
     */
    public void visit(ColorCache visitor) {
        super.visit(visitor);
        fillColor = visitor.resolve(fillColor);
    }

    /**
     * The superclass is updated only on a real change.
     */
    public void setBorderWidth(int width) {
        if (width != borderWidth) {
            borderWidth = width;
            super.setBorderWidth(width);
        }
    }

    public Frame getClone() {
        ShapeFrame clone = (ShapeFrame) super.getClone();
        // The clone gets its own RectF because drawing writes into bounds; a shared one would let
        // clones overwrite each other.
        clone.bounds = bounds != null ? new RectF(bounds) : null;
        return clone;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public void drawBody(Canvas canvas, int x, int y, int width, int height) {
        if (hasStroke()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(fillColor.getArgb());
            if (alpha != -1)
                paint.setAlpha(alpha);
            float border = paint.getStrokeWidth();

            // A stroke straddles its path. With a width of 1 or less, the rect is inset by the
            // full width. Otherwise it is inset by floor(width/2): width 5 at x 0 and width 100
            // spans 2 to 98.
            if (border <= 1f)
                bounds.set(x + border, y + border,
                        x + width - border, y + height - border);
            else
                bounds.set((int) Math.floor(border / 2.0) + x, (int) Math.floor(border / 2.0) + y,
                        x + width - (int) Math.floor(border / 2.0), y + height - (int) Math.floor(border / 2.0));
            int rx = radiusX;
            int ry = radiusY;
            if (clampRadius) {
                // Example: radius 30 on a 40-wide rect becomes 20, keeping the corners from
                // overlapping.
                rx = (int) Math.min(rx, bounds.width() / 2f);
                ry = (int) Math.min(radiusY, bounds.height() / 2f);
            }
            boolean clipped = isClipped();
            IWDShadow localStateShadow = shadow;
            // Shadow calls surround the stroke only when the frame is not clipped.
            if (localStateShadow != null && !clipped)
                localStateShadow.c(paint);
            canvas.drawRoundRect(bounds, rx, ry, paint);
            localStateShadow = shadow;
            if (localStateShadow != null && !clipped) {
                localStateShadow.l(paint);
            }
        }
    }

    public void drawWithPath(Canvas canvas, int left, int top, int width, int height, Path path) {
        // Unclipped shapes are filled by the inherited drawing.
        if (!clipped) {
            super.drawWithPath(canvas, left, top, width, height, path);
            return;
        }
        int right = left + width;
        int bottom = top + height;
        // Inset the fill by half of each offset when the border colour is visible
        if (!fillColor.isTransparent()) {
            left += getLeftOffset() / 2;
            top += getTopOffset() / 2;
            right -= getRightOffset() / 2;
            bottom -= getBottomOffset() / 2;
        }
        // Example: with a left offset of 4 and a visible border colour, the fill starts 2 pixels
        // in.
        bounds.set(left, top, right, bottom);
        int rx = radiusX;
        int ry = radiusY;
        if (clampRadius) {
            rx = (int) Math.min(rx, bounds.width() / 2.0f);
            ry = (int) Math.min(radiusY, bounds.height() / 2.0f);
        }

        if (alpha != -1)
            paint.setAlpha(alpha);
        // A gradient wins over a shader, and a shader wins over a solid colour. The gradient is
        // sized from the uninset width and height.
        if (degrade != null) {
            paint.setShader(degrade.k(width, height));
        } else if (shader instanceof Shader) {
            if (alpha != -1)
                paint.setAlpha(alpha);
            paint.setShader((Shader) shader);
        } else if (!color.isTransparent()) {
            paint.setShader(null);
            paint.setColor(color.getArgb());
            if (alpha != -1)
                paint.setAlpha(alpha);
        } else {
            // Nothing is painted for a transparent fill, but the path still receives the rect.
            if (degrade != null || shader != null)
                paint.setShader(null);
            if (path != null)
                path.addRoundRect(bounds, rx, ry, Path.Direction.CW);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        IWDShadow localStateShadow = shadow;
        if (localStateShadow != null)
            localStateShadow.c(paint);
        canvas.drawRoundRect(bounds, rx, ry, paint);
        localStateShadow = shadow;
        if (localStateShadow != null) {
            localStateShadow.l(paint);
        }
        // The shader is cleared after filling so the border stroke in drawBody does not use it.
        if (degrade != null || shader != null)
            paint.setShader(null);
        if (path != null)
            path.addRoundRect(bounds, rx, ry, Path.Direction.CW);
    }

    /**
     * Returns the stroke colour, not the fill.
     */
    public ColorValue getColor() {
        return fillColor;
    }

    public void release() {
        super.release();
        bounds = null;
    }

    /**
     * Antialiasing smooths the rounded corners.
     */
    public void initPaint() {
        super.initPaint();
        paint.setAntiAlias(true);
    }

    public final void setClampRadius(boolean clampRadius) {
        this.clampRadius = clampRadius;
    }

    public final int getRadiusY() {
        return radiusY;
    }

    public final int getRadiusX() {
        return radiusX;
    }

}

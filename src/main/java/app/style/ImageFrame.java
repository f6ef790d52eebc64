/*
 * Draws a loaded image over the inherited painted background. The image is loaded lazily from a
 * path, optionally nine-patch sliced and optionally split into states. When a shadow is set, a
 * cached shadow bitmap is drawn behind the image. The frame has no stroke, border, radius or body
 * drawing of its own, and its colour reads as transparent.
 */
package app.style;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import cache.ImageLoader;
import app.color.ColorValue;
import app.color.StandardColor;
import app.drawable.BitmapTransformation;
import app.drawable.NinePatchTransformation;
import app.drawable.ProgressFrameSource;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;
import app.util.StringUtils;

public class ImageFrame extends PaintedStyle {

    public final int stateCount;
    public String imagePath;

    public Drawable drawable = null;
    public Bitmap bitmap = null;
    public Rect bounds = null;

    public ImageFrame(String imagePath2, IWDDegrade degrade, int statescount) {
        super(degrade);
        imagePath = imagePath2;
        stateCount = statescount;
    }

    public ImageFrame(String imagePath2, ColorValue color, int statescount, int[] slice) {
        super(color);
        imagePath = imagePath2;
        stateCount = statescount;
        // The slice array is read as left, right, top, bottom: {4, 6, 8, 10} gives Rect(4, 8, 6,
        // 10).
        if (slice != null)
            bounds = new Rect(slice[0], slice[2], slice[1], slice[3]);
    }

    public final int getStateCount() {
        return stateCount;
    }

    @Override
    public void setFlag(int flag) {
    }

    @Override
    public boolean hasStroke() {
        return false;
    }

    @Override
    public int getInnerRadius() {
        return 0;
    }

    @Override
    public void setBorderWidth(int width) {
    }

    /**
     * The clone drops the loaded image and shadow bitmap so it loads and renders its own instead
     * of sharing them.
     */
    public Frame getClone() {
        ImageFrame clone = (ImageFrame) super.getClone();
        clone.drawable = null;
        clone.bitmap = null;
        return clone;
    }

    public final Drawable getDrawable() {
        if (drawable == null && !StringUtils.isEmpty(imagePath)) {
            drawable = loadDrawable(imagePath, stateCount, bounds);
            // On a failed load the path is cleared, so later calls return null without retrying
            // until setImagePath is called.
            if (drawable == null)
                imagePath = null;
        }
        return drawable;
    }

    @Override
    public int getBorderWidth() {
        return 0;
    }

    @Override
    public void drawBody(Canvas canvas, int x, int y, int width, int height) {
    }

    @Override
    public boolean hasStates() {
        return stateCount > 1;
    }

    public static Drawable loadDrawable(String path, int states, Rect slice) {
        BitmapTransformation transformation = null;
        if (slice != null)
            transformation = new NinePatchTransformation(slice);
        // Multi-state images wrap the optional nine-patch transformation in a ProgressFrameSource;
        // single-state images use the transformation alone, which is null without a slice.
        Drawable result = ImageLoader.loadDrawable(path, null, states, 0, states > 1
                ? new ProgressFrameSource(states, transformation)
                : transformation);
        // Selects index min(5, states - 1): 3 states select 2, and 10 states select 5.
        if (states > 1 && result instanceof StateListDrawable)
            ((StateListDrawable) result).selectDrawable(Math.min(5, states - 1));
        return result;
    }

    @Override
    public void drawWithPath(Canvas canvas, int x, int y, int width, int height, Path path) {
        super.drawWithPath(canvas, x, y, width, height, path);
        Drawable draw = getDrawable();
        if (draw != null) {
            draw.setBounds(x, y, x + width, y + height);
            if (alpha != -1)
                draw.setAlpha(alpha);
            // Calls the inherited isClipped, not this class's override, which always returns true.
            boolean clipped = super.isClipped();
            if (shadow != null && !clipped) {
                // The cached bitmap is kept only while it measures width + 4 × shadow size by
                // height + 4 × shadow size. For example, 100×50 with size 3 needs 112×62; any
                // other size is recycled and rebuilt.
                if (bitmap != null && (bitmap.getWidth() != width + 4 * shadow.getSize() ||
                        bitmap.getHeight() != height + 4 * shadow.getSize())) {
                    bitmap.recycle();
                    bitmap = null;
                }
                if (bitmap == null) {
                    // The shape is drawn at the bitmap's origin, so the bitmap fits any position.
                    draw.setBounds(0, 0, width, height);
                    bitmap = DrawableUtils.createShadowBitmap(draw, width, height, shadow.getSize(),
                            shadow.getColor().getArgb());
                    // Restores the on-screen bounds after the shadow was rendered at the origin.
                    draw.setBounds(x, y, x + width, y + height);
                }
                // Example: size 3 and offset X 2 give dx 4, so the bitmap's origin lands 4 pixels
                // left of x. The second translate undoes the shift.
                int dx = 2 * shadow.getSize() - shadow.getOffsetX();
                int dy = 2 * shadow.getSize() - shadow.getOffsetY();
                canvas.translate(-dx, -dy);
                canvas.drawBitmap(bitmap, x, y, null);
                canvas.translate(dx, dy);
            }
            // Drawn after the shadow so the image covers it.
            draw.draw(canvas);
        }
    }

    @Override
    public ColorValue getColor() {
        return StandardColor.TRANSPARENT;
    }

    @Override
    public void release() {
        // The bitmap is owned here, so it is recycled instead of only being dereferenced.
        drawable = null;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        bounds = null;
    }

    @Override
    public boolean isClipped() {
        return true;
    }

    /**
     * Clears the image and recycles the shadow bitmap so the next getDrawable loads the new path.
     */
    public final void setImagePath(String imagePath2) {
        drawable = null;
        imagePath = imagePath2;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public final String getImagePath() {
        return imagePath;
    }
}

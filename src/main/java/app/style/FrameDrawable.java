/*
 * Adapts a Frame to an Android Drawable. It draws the frame into the drawable's bounds and
 * forwards padding, alpha, colour filter and state changes to it.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class FrameDrawable extends Drawable {

	public Frame frame;
	public final boolean usePadding;

	public Path path;

	/**
	 * 1 means stateless; values above 1 make the drawable stateful, and 4 or more reports a focus
	 * state.
	 */
	public int state = 1;

	public FrameDrawable(Frame frame2, boolean imgPadding) {
		frame = frame2;
		// Radius clamping is switched off for shapes drawn through this drawable, and an image
		// frame supplies its state count.
		if (frame2 instanceof ShapeFrame) {
			((ShapeFrame) frame2).setClampRadius(false);
		} else if (frame2 instanceof ImageFrame) {
			state = ((ImageFrame) frame2).getStateCount();
		}
		usePadding = imgPadding;
		// A path is allocated only for shape frames; ShapeFrame appends its rounded rect to it
		// while drawing.
		path = frame2.isShape() ? new Path() : null;
	}

	public final Frame getFrame() {
		return frame;
	}

	public final Path getPath() {
		return path;
	}

	public final void clearFrame() {
		frame = null;
		path = null;
	}

	public void draw(Canvas canvas) {
		frame.drawInRectOutline(canvas, getBounds(), path);
	}

	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * Padding stays zero when padding is disabled or the frame has been cleared.
	 */
	public boolean getPadding(@NonNull Rect bounds) {
		if (usePadding && frame != null) {
			return frame.fillPadding(bounds);
		}
		bounds.set(0, 0, 0, 0);
		return false;
	}

	public boolean hasFocusStateSpecified() {
		return state >= 4;
	}

	public boolean isStateful() {
		return state > 1;
	}

	/**
	 * For image frames, the state set is passed to the loaded image; a missing image reports no
	 * change.
	 */
	public boolean onStateChange(@NonNull int[] stateSet) {
		if (state > 1) {
			if (frame instanceof ImageFrame) {
				Drawable d = frame.getDrawable();
				if (d != null)
					d.setState(stateSet);
				else
					return false;
			}
			return true;
		} else
			return false;
	}

	public void setAlpha(int alpha) {
		frame.setAlpha(alpha);
	}

	public void setColorFilter(ColorFilter cf) {
		frame.setColorFilter(cf);
	}
}

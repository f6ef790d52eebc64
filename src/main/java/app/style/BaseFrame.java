/*
 * Abstract base for frame styles that holds the shared layout and drawing state: inset, four
 * margins, alpha, shadow and a cached drawable. The space on each side is the inset plus that
 * side's margin. The edge is that space plus the subclass's offset, and fillPadding reports these
 * edges as drawable padding. The draw helpers turn a Rect or a View's size and scroll into an x,
 * y, width and height, then delegate to the subclass's drawBody and drawWithPath.
 * getOrCreateDrawable lazily wraps the frame in a FrameDrawable, and getView finds the owning view
 * through that drawable's callback.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.color.ColorCache;
import fr.pcsoft.wdjava.ui.style.shadow.IWDShadow;
import logging.Logger;

public abstract class BaseFrame implements Frame {

	/**
	 * Added to every side's margin by the get*Space methods, so it widens all four sides at once.
	 */
	public int baseInset = 0;
	public int bottomMargin = 0;
	public int rightMargin = 0;
	public int topMargin = 0;
	public int leftMargin = 0;
	public Drawable cachedDrawable = null;
	/**
	 * A value of -1 means unset; the subclasses apply alpha to their paint or image only when it
	 * is not -1.
	 */
	public int alpha = -1;
	public IWDShadow shadow = null;

	@Override
	public boolean isGroup() {
		return this instanceof DrawableStyle;
	}

	@Override
	public final int getBaseInset() {
		return baseInset;
	}

	@Override
	public void drawScrolledPath(Canvas canvas, View view, Path path) {
		int scrollX = view.getScrollX();
		int scrollY = view.getScrollY();
		// The OR is zero only when both scroll values are zero, which skips the translate pair.
		// Translating by the scroll places the frame at the view's visible area, and translating
		// back restores the canvas for the caller.
		if ((scrollX | scrollY) == 0) {
			drawWithPath(canvas, 0, 0, view.getWidth(), view.getHeight(), path);
		} else {
			canvas.translate(scrollX, scrollY);
			drawWithPath(canvas, 0, 0, view.getWidth(), view.getHeight(), path);
			canvas.translate(-scrollX, -scrollY);
		}
	}

	@Override
	public final int getRightEdge() {
		return getRightSpace() + getRightOffset();
	}

	@Override
	public final int getTopEdge() {
		return getTopSpace() + getTopOffset();
	}

	@Override
	public void drawScrolled(Canvas canvas, View view) {

		int scrollX = view.getScrollX();

		int scrollY = view.getScrollY();
		if ((scrollX | scrollY) == 0) {
			drawBody(canvas, 0, 0, view.getWidth(), view.getHeight());
		} else {
			canvas.translate(scrollX, scrollY);
			drawBody(canvas, 0, 0, view.getWidth(), view.getHeight());
			canvas.translate(-scrollX, -scrollY);
		}
	}

	public void setMargins(int left, int top, int right, int bottom) {
		leftMargin = left;
		topMargin = top;
		rightMargin = right;
		bottomMargin = bottom;
	}

	public void drawInRect(Canvas canvas, Rect bounds, Path path) {
		drawWithPath(canvas, bounds.left, bounds.top, bounds.width(),
				bounds.height(), path);
	}

	/**
	 * Example: inset 2, left margin 3 and left offset 1 give a left padding of 6. When no side is
	 * positive, the rect is zeroed and false is returned.
	 */
	public boolean fillPadding(Rect bounds) {
		int left = getLeftEdge();
		int top = getTopEdge();
		int right = getRightEdge();
		int bottom = getBottomEdge();
		if (left > 0 || right > 0 || top > 0 || bottom > 0) {
			bounds.set(left, top, right, bottom);
			return true;
		}
		bounds.set(0, 0, 0, 0);
		return false;
	}

	@Override
	public IWDShadow getShadow() {
		return shadow;
	}

	public final void setBaseInset(int baseInset) {
		this.baseInset = baseInset;
	}

	@Override
	public void drawScrolledWithShadow(Canvas canvas, View view, Path path) {
		int scrollX = view.getScrollX();
		int scrollY = view.getScrollY();
		if ((scrollX | scrollY) == 0) {
			drawWithShadow(canvas, 0, 0, view.getWidth(), view.getHeight(),
					path);
		} else {
			canvas.translate(scrollX, scrollY);
			drawWithShadow(canvas, 0, 0, view.getWidth(), view.getHeight(),
					path);
			canvas.translate(-scrollX, -scrollY);
		}
	}

	public void drawInBounds(Canvas canvas, Rect bounds) {
		drawBody(canvas, bounds.left, bounds.top, bounds.width(),
				bounds.height());
	}

	public boolean isShape() {
		return this instanceof CircleFigure;
	}

	public void visit(ColorCache visitor) {
		if (shadow != null)
			shadow.visit(visitor);
	}

	public void drawInRectOutline(Canvas canvas, Rect bounds, Path path) {
		drawWithShadow(canvas, bounds.left, bounds.top, bounds.width(),
				bounds.height(), path);
	}

	public final int getLeftSpace() {
		return baseInset + leftMargin;
	}

	public void setShadow(IWDShadow s) {
		shadow = s;
	}

	/**
	 * The path layer is drawn first and the body second, so a body such as a stroke paints on top
	 * of the fill.
	 */
	public void drawWithShadow(Canvas canvas, int x, int y, int width,
			int height, Path path) {
		drawWithPath(canvas, x, y, width, height, path);
		drawBody(canvas, x, y, width, height);
	}

	public int getAlpha() {
		return alpha;
	}

	public final int getBottomMargin() {
		return bottomMargin;
	}

	/**
	 * Object.clone copies fields shallowly, so subclasses reset their own caches. If cloning
	 * fails, the error is logged and this same instance is returned.
	 */
	public Frame getClone() {
		try {
			return (Frame) this.clone();
		} catch (CloneNotSupportedException e) {
			Logger.error("Echec du clonage du cadre", e);
		}
		return this;
	}

	public Drawable getDrawable() {
		return getOrCreateDrawable(true);
	}

	/**
	 * With create false nothing is allocated, so getView can look up the view without creating a
	 * drawable. A created FrameDrawable reports padding.
	 */
	public final Drawable getOrCreateDrawable(boolean create) {
		if (cachedDrawable != null)
			return cachedDrawable;
		else if (create)
			cachedDrawable = new FrameDrawable(this, true);
		return cachedDrawable;
	}

	public final int getLeftMargin() {
		return leftMargin;
	}

	public final int getRightMargin() {
		return rightMargin;
	}

	public final int getTopMargin() {
		return topMargin;
	}

	/**
	 * Returns null when no drawable has been created yet or when its callback is not a View.
	 */
	public final View getView() {
		View view = null;
		Drawable frame = getOrCreateDrawable(false);
		if (frame != null && frame.getCallback() instanceof View)
			view = (View) frame.getCallback();
		return view;
	}

	public final int getBottomSpace() {
		return baseInset + bottomMargin;
	}

	public final int getBottomEdge() {
		return getBottomSpace() + getBottomOffset();
	}

	public final int getRightSpace() {
		return baseInset + rightMargin;
	}

	public final int getTopSpace() {
		return baseInset + topMargin;
	}

	/**
	 * Drops the references; a later getDrawable creates a fresh FrameDrawable.
	 */
	public void release() {
		if (shadow != null)
			shadow = null;
		if (cachedDrawable != null)
			cachedDrawable = null;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public final int getLeftEdge() {
		return getLeftSpace() + getLeftOffset();
	}
}

package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Rect;

/**
 * The rectangles a drawing needs for a moment, handed out on the UI thread: one per thread,
 * set again by each user.
 */
public final class RectPool
{
	private static final ThreadLocal<Rect> RECT = ThreadLocal.withInitial(Rect::new);

	private RectPool()
	{
	}

	public static Rect obtain()
	{
		Rect rect = RECT.get();
		rect.setEmpty();
		return rect;
	}
}

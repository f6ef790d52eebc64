package fr.pcsoft.wdjava.ui.utils.geometry;

/**
 * An integer rectangle of the chart drawings (plot area, tooltip box, bar bounds): its four edges.
 */
public class Rect implements Cloneable
{
	public int left;
	public int top;
	public int right;
	public int bottom;

	public final int width()
	{
		return right - left;
	}

	public final int height()
	{
		return bottom - top;
	}

	public final int centerX()
	{
		return left + width() / 2;
	}

	/** Places the rectangle at (x, y) with the given size. */
	public final void set(int x, int y, int width, int height)
	{
		left = x;
		top = y;
		right = x + width;
		bottom = y + height;
	}

	/** Changes the size; the top left corner stays. */
	public final void setSize(int width, int height)
	{
		right = left + width;
		bottom = top + height;
	}

	/** Moves the top left corner to (x, y): the whole rectangle when keepSize, else the far edges stay. */
	public final void moveTo(int x, int y, boolean keepSize)
	{
		if (keepSize)
		{
			right += x - left;
			bottom += y - top;
		}
		left = x;
		top = y;
	}

	public final boolean contains(int x, int y)
	{
		return x >= left && x < right && y >= top && y < bottom;
	}

	/** The point a tooltip points at: the middle of the top edge. */
	public final int getAnchorX()
	{
		return centerX();
	}

	public final int getAnchorY()
	{
		return top;
	}

	public static boolean intersects(Rect a, Rect b)
	{
		return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom;
	}

	public final int centerY()
	{
		return top + height() / 2;
	}

	public final void set(Rect other)
	{
		left = other.left;
		top = other.top;
		right = other.right;
		bottom = other.bottom;
	}

	public final void setEdges(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public Rect clone()
	{
		Rect copy = new Rect();
		copy.set(this);
		return copy;
	}
}

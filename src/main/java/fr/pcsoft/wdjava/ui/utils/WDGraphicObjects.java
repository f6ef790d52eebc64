package fr.pcsoft.wdjava.ui.utils;

/**
 * Plain geometry values of the runtime's drawing code.
 */
public final class WDGraphicObjects
{
	private WDGraphicObjects()
	{
	}

	/** A rectangle in pixels, from its left, top, right and bottom edges. */
	public static class Rect
	{
		private final int left, top, right, bottom;

		public Rect(int left, int top, int right, int bottom)
		{
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public int getLeft()
		{
			return left;
		}

		public int getTop()
		{
			return top;
		}

		public int getRight()
		{
			return right;
		}

		public int getBottom()
		{
			return bottom;
		}

		public int getWidth()
		{
			return right - left;
		}

		public int getHeight()
		{
			return bottom - top;
		}
	}

	/** A size in pixels. */
	public static class Size
	{
		public int width, height;

		public Size(int width, int height)
		{
			this.width = width;
			this.height = height;
		}

		public int getWidth()
		{
			return width;
		}

		public int getHeight()
		{
			return height;
		}

		public void set(int width, int height)
		{
			this.width = width;
			this.height = height;
		}
	}

	/** A rectangle from its left, top, right and bottom edges, in any unit: android's RectF (contains, offset, intersects, equal by its edges) with the runtime's getters. */
	public static class RectF extends android.graphics.RectF
	{
		public RectF(float left, float top, float right, float bottom)
		{
			super(left, top, right, bottom);
		}

		public float getLeft()
		{
			return left;
		}

		public float getTop()
		{
			return top;
		}

		public float getRight()
		{
			return right;
		}

		public float getBottom()
		{
			return bottom;
		}

		public float getWidth()
		{
			return width();
		}

		public float getHeight()
		{
			return height();
		}

		/** The rectangle in whole pixels, rounded. */
		public Rect toRect()
		{
			return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
		}
	}

	/** A block of text: its first and last characters. */
	public static class TextBlock
	{
		private final int firstCharIndex, lastCharIndex;

		public TextBlock(int firstCharIndex, int lastCharIndex)
		{
			this.firstCharIndex = firstCharIndex;
			this.lastCharIndex = lastCharIndex;
		}

		public int getFirstCharIndex()
		{
			return firstCharIndex;
		}

		public int getLastCharIndex()
		{
			return lastCharIndex;
		}
	}

	/** A point in any unit: android's PointF with the runtime's getters. */
	public static class PointF extends android.graphics.PointF
	{
		public PointF(float x, float y)
		{
			super(x, y);
		}

		public float getX()
		{
			return x;
		}

		public float getY()
		{
			return y;
		}
	}

	/** A size in any unit. */
	public static class SizeF
	{
		private final float width, height;

		public SizeF(float width, float height)
		{
			this.width = width;
			this.height = height;
		}

		public float getWidth()
		{
			return width;
		}

		public float getHeight()
		{
			return height;
		}
	}
}

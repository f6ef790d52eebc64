package fr.pcsoft.wdjava.ui.image.svg;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A vector image, drawn through the drawable it was loaded as (see SvgDrawable), at a given size.
 */
public class SvgImage
{
	private final Drawable source;

	public SvgImage(Drawable source)
	{
		this.source = source;
	}

	/** The image drawn at a fixed size. */
	public class ScaledDrawable extends SvgDrawable
	{
		private final int width, height;

		public ScaledDrawable(int width, int height)
		{
			this.width = width;
			this.height = height;
			image = SvgImage.this;
		}

		@Override
		public void draw(Canvas canvas)
		{
			source.setBounds(getBounds());
			source.draw(canvas);
		}

		@Override
		public int getIntrinsicWidth()
		{
			return width;
		}

		@Override
		public int getIntrinsicHeight()
		{
			return height;
		}

		@Override
		public void setAlpha(int alpha)
		{
			source.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter filter)
		{
			source.setColorFilter(filter);
		}

		@Override
		public int getOpacity()
		{
			return PixelFormat.TRANSLUCENT;
		}
	}
}

/*
 * Lays out children at absolute positions and exposes the suggested minimum width and height that
 * Android computes for this layout.
 */
package app.binding2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

/**
 * Layout dérivé d'un {@link AbsoluteLayout} exposant la <i>taille minimale</i> suggérée pour
 * placer ses éléments enfants.
 */
public class MinSizeLayout extends AbsoluteLayout
{
	public MinSizeLayout( Context context )
	{
		super( context );
	}

	/**
	 * The int argument is ignored; this builds the same layout as the single-argument constructor.
	 */
	public MinSizeLayout( Context context, int i )
	{
		super( context );
	}
	
	@Override
	public ViewGroup.LayoutParams generateDefaultLayoutParams()
	{
		// All five arguments are zero, so a child added without its own params sits at the origin
		// with zero width and height.
		return new PositionedLayoutParams(0,0,0, 0,0);
	}
	
	public final int getHauteurMin()
	{
		return getSuggestedMinimumHeight();
	}

	public final int getLargeurMin()
	{
		return getSuggestedMinimumWidth();
	}

	public static class PositionedLayoutParams extends AbsoluteLayout.LayoutParams implements GridCellParams
	{
		/**
		 * Takes x, y, width, height and reorders them for the parent constructor, which expects
		 * width, height, x, y.
		 */
		public PositionedLayoutParams( int x, int y, int width, int height )
		{
			super( width, height, x, y );
		}

		// Arguments transmis tels quels : largeur, hauteur, x, y (le dernier est ignoré).
		public PositionedLayoutParams( int width, int height, int x, int y, int unused )
		{
			super( width, height, x, y );
		}

		@Override
		public int getX()
		{
			return x;
		}

		/**
		 * Only updates this params object; it does not request a new layout.
		 */
		public final void setBounds( int x, int y, int width, int height )
		{
			this.x    =x;
			this.y  =y;
			this.width  =width;
			this.height  =height;
		}
		
		@Override
		public void setPosition( int x, int y )
		{
			this.x  =x;
			this.y  =y;
		}
		
		@Override
		public int getY()
		{
			return this.y;
		}
	}
}

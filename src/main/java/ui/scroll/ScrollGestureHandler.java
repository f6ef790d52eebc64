/*
 * Turns touch gestures into scroll positions on one axis of a ScrollTarget. onTouch feeds events
 * to a GestureDetector that calls back into this listener, unless the target has nothing to scroll
 * on that axis. Drags shift the position by the drag distance; flings start an OverScroller whose
 * positions are replayed frame by frame through applyScroll. Each position is clamped to the range
 * 0 to the target's maximum and is written only when it differs from the current one.
 * clearReferences nulls the target, scroller and detector, which makes a pending frame callback
 * stop.
 */
package ui.scroll;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

public class ScrollGestureHandler extends GestureDetector.SimpleOnGestureListener
{
	public static final int AXIS_HORIZONTAL = 0;
	public static final int AXIS_VERTICAL = 1;

	public ScrollTarget target;
	public OverScroller scroller;
	public GestureDetector detector;
	/**
	 * AXIS_VERTICAL selects the Y coordinate everywhere; any other value is handled as horizontal.
	 */
	public final int axis;

	public interface ScrollTarget
	{
		int getHorizontalScrollPosition();

		void setHorizontalScrollPosition(int position);

		int getVerticalScrollPosition();

		void setVerticalScrollPosition(int position);

		int getMaxVerticalScrollPosition();

		int getMaxHorizontalScrollPosition();
	}

	/** On the vertical axis when vertical (a column), else on the horizontal one (a row). */
	public ScrollGestureHandler(Context context, ScrollTarget target, boolean vertical)
	{
		this(context, target, vertical ? AXIS_VERTICAL : AXIS_HORIZONTAL);
	}

	public ScrollGestureHandler(Context context, ScrollTarget target, int axis)
	{
		this.target = target;
		this.scroller = new OverScroller(context);
		this.detector = new GestureDetector(context, this);
		this.axis = axis;
	}

	/**
	 * After this call onTouch and the gesture callbacks must not run, since they use these fields
	 * unchecked; only the posted frame Runnable checks for null.
	 */
	public void clearReferences()
	{
		this.target = null;
		this.scroller = null;
		this.detector = null;
	}

	/**
	 * Returns true when the target's position changed. E.g. with max 400, value 450 writes 400 and
	 * -5 writes 0; if the target already holds that value, nothing is written and false comes
	 * back.
	 */
	public final boolean applyScroll(int value)
	{
		// While a fling runs, the scroller's position replaces value. A Runnable repeating this
		// step is posted on the target's next animation frame, which must therefore be a View.
		if (scroller.computeScrollOffset())
		{
			value = (axis == AXIS_VERTICAL) ? scroller.getCurrY() : scroller.getCurrX();

			((View) target).postOnAnimation(new Runnable()
			{
				@Override
				public void run()
				{
					if (scroller == null || target == null)
					{
						return;
					}
					applyScroll((axis == AXIS_VERTICAL) ? scroller.getCurrY() : scroller.getCurrX());
				}
			});
		}

		// Limite la valeur entre 0 et max
		int limitedValue = value;
		if (axis == AXIS_VERTICAL)
		{
			if (value < 0)
			{
				limitedValue = 0;
			}
			else
			{
				final int maxVerticalScroll = target.getMaxVerticalScrollPosition();
				if (value > maxVerticalScroll)
				{
					limitedValue = maxVerticalScroll;
				}
			}

			if (limitedValue != target.getVerticalScrollPosition())
			{
				target.setVerticalScrollPosition(limitedValue);
				return true;
			}
		}
		else
		{
			if (value < 0)
			{
				limitedValue = 0;
			}
			else
			{
				final int maxHorizontalScroll = target.getMaxHorizontalScrollPosition();
				if (value > maxHorizontalScroll)
				{
					limitedValue = maxHorizontalScroll;
				}
			}

			if (limitedValue != target.getHorizontalScrollPosition())
			{
				target.setHorizontalScrollPosition(limitedValue);
				return true;
			}
		}

		// Pas de changement
		return false;
	}

	public boolean onTouch(MotionEvent event)
	{
		// A maximum of 0 means there is nothing to scroll, so the event is not consumed and stays
		// available to other handlers.
		if ((axis == AXIS_VERTICAL && target.getMaxVerticalScrollPosition() == 0) || (axis == AXIS_HORIZONTAL && target.getMaxHorizontalScrollPosition() == 0))
		{
			// Pas besoin d'analyser les gestes
			return false;
		}

		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		// Arrête tout défilement en cours
		scroller.forceFinished(true);
		// Bien renvoyer true pour accepter d'analyser le scroll :)
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Any running fling stops before a new one starts from the current position.
		scroller.forceFinished(true);

		if (axis == AXIS_VERTICAL)
		{
			// The velocity is negated because a finger moving down or right moves toward smaller
			// offsets; the fling range is 0 to max, with 50 px of overscroll on the axis.
			scroller.fling(0,
					target.getVerticalScrollPosition(),
					0,
					-(int) velocityY,
					0,
					0,
					0,
					target.getMaxVerticalScrollPosition(),
					0,
					50);
			// One applyScroll call posts the first fling frame; while the scroller runs, its
			// position replaces the argument.
			applyScroll(target.getVerticalScrollPosition());
		}
		else
		{
			scroller.fling(target.getHorizontalScrollPosition(),
					0,
					-(int) velocityX,
					0,
					0,
					target.getMaxHorizontalScrollPosition(),
					0,
					0,
					50,
					0);
			applyScroll(target.getHorizontalScrollPosition());
		}

		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		// A drag cancels any fling.
		scroller.forceFinished(true);

		if (axis == AXIS_VERTICAL)
		{
			// A drag more across than along the axis is not handled and returns false; the
			// horizontal branch mirrors this.
			if (Math.abs(distanceX) > Math.abs(distanceY))
			{
				return false;
			}
			// distanceY is the previous minus the current finger position, so adding it moves
			// content with the finger; e.g. position 100 and a 12 px upward drag gives 112.
			return applyScroll((int) (target.getVerticalScrollPosition() + distanceY));
		}
		else
		{
			if (Math.abs(distanceY) > Math.abs(distanceX))
			{
				return false;
			}
			return applyScroll((int) (target.getHorizontalScrollPosition() + distanceX));
		}
	}
}

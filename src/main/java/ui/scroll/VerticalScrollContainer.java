/*
 * A ScrollView that reports its scroll state through the Scrollable interface and sends movement
 * to an OnScrollListener. Touch events go first to an optional ListTouchHandler, then to the
 * platform view. onTouchEvent keeps the touching and scrolling flags, and onScrollChanged turns
 * each position change into a dy for the listener; for changes not made by code, it also starts a
 * ScrollStateTracker that later reports start and end. The programmatic flag, raised around
 * setVerticalScrollPosition, tags code-driven changes, and blockingScroll, raised while a marked
 * child takes focus, makes scrollTo and scrollBy do nothing.
 */
package ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import app.binding2.BorderedView;
import app.style.Frame;
import ui.swipe.ListTouchHandler;

public class VerticalScrollContainer extends ScrollView implements Scrollable
{
	public OnScrollListener scrollListener = null;
	public boolean programmatic = false;
	public ListTouchHandler gestureDetector = null;
	/**
	 * Position seen at the previous onScrollChanged; the difference to the current scrollY is the
	 * dy reported to the listener.
	 */
	public int lastScrollY = 0;
	/**
	 * While true, scrollTo and scrollBy are ignored.
	 */
	public boolean blockingScroll = false;
	/**
	 * Created lazily on the first nonzero scroll change; release detaches and drops it.
	 */
	public ScrollStateTracker tracker = null;
	public boolean scrolling;
	public boolean touching;
	public BorderedView proprietaire;

	public VerticalScrollContainer(Context context, BorderedView proprietaire)
	{
		super(context);
		this.proprietaire = proprietaire;
	}

	@Override
	public boolean isTouching()
	{
		return touching;
	}

	@Override
	public boolean isScrolling()
	{
		return scrolling;
	}

	@Override
	public boolean canScrollHorizontally(int direction)
	{
		return false;
	}

	@Override
	public boolean canScrollVertically(int direction)
	{
		if (getChildCount() == 0)
		{
			return false;
		}

		final int scrollY = getScrollY();
		// E.g. child 1200, no padding, view 500 gives a downward limit of 700, so scrollY 699 can
		// still move down and 700 cannot.
		final int contentHeight = getChildAt(0).getHeight() + getPaddingTop() + getPaddingBottom();

		return direction > 0 ? (scrollY < contentHeight - getHeight()) :
				direction < 0 ? (scrollY > 0) : false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Vérifie si vue défilante peut intercepter l'événement
		if (this.gestureDetector != null
				&&
				this.gestureDetector.onTouch(this, ev))
		{
			return true; // Si GestureDetector gère l'événement, on ne le transmet pas aux enfants
		}

		// Sinon, on laisse le comportement par défaut se faire
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public int getHorizontalScrollPosition()
	{
		return 0;
	}

	@Override
	public int getMaxHorizontalScrollDistance()
	{
		return 0;
	}

	@Override
	public int getMaxVerticalScrollDistance()
	{
		// Needs a first child; e.g. child 1200, view 500, paddings 20 each gives 1200 - 460 = 740,
		// and a child shorter than the inner height gives 0.
		return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
	}

	@Override
	public OnScrollListener getOnScrollListener()
	{
		return scrollListener;
	}

	@Override
	public int getScrollDirection()
	{
		return DIRECTION_VERTICAL;
	}

	@Override
	public int getVerticalScrollPosition()
	{
		// A negative scrollY is reported as 0.
		return Math.max(0, getScrollY());
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Drops the owner reference once the view leaves the window.
		proprietaire = null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Vérifier d'abord si un défilement est possible du tout
		if (getScrollY() == 0 && !canScrollVertically(1)) {
			return false;
		}
		
		// A disabled view never intercepts.
		return isEnabled() && super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		if (changed && scrollListener != null)
		{
			scrollListener.onScrollViewportSizeChanged(this, r - l, b - t);
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);

		final int currentY = getScrollY();
		// dy is measured from lastScrollY rather than from oldt.
		final int dy = currentY - lastScrollY;

		if (dy != 0)
		{
			// Initialise le tracker ici si ce n'est pas déjà fait
			if (tracker == null)
			{
				tracker = new ScrollStateTracker(this);
			}

			boolean isScrolling = tracker.isScrolling();
			// Only a change that is not programmatic starts the tracker, and only when it is not
			// already tracking.
			if (!isScrolling && !programmatic)
			{
				// Démarre le suivi du défilement avec le déplacement constaté
				tracker.trackScroll(0, dy);
			}

			if (scrollListener != null)
			{
				// Every nonzero change reaches the listener, flagged as code-driven or not.
				scrollListener.onScrollChanged(this, 0, dy, programmatic);
			}
		}

		// Updated even when dy is 0, so the next delta starts from the current position.
		lastScrollY = currentY;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		boolean result = false;

		final int action = ev.getAction();
		// Up and cancel clear both flags.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
		{
			scrolling = false;
			touching = false;
		}
		else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
		{
			touching = true;
		}

		// A disabled view skips the super call and returns false; scrolling becomes true only on a
		// consumed move while the tracker is already tracking.
		if (isEnabled() && (result = super.onTouchEvent(ev)) && action == MotionEvent.ACTION_MOVE && tracker != null && tracker.isScrolling())
		{
			// Le glissement prolonge un défilement déjà suivi par le tracker
			scrolling = true;
		}
		return result;
	}

	@Override
	public void release()
	{
		// The handler is released and the tracker detached, so a pending tracker check no longer
		// reads this view.
		scrollListener = null;
		if (gestureDetector != null)
		{
			gestureDetector.release();
			gestureDetector = null;
		}
		if (tracker != null)
		{
			tracker.detach();
			tracker = null;
		}
	}

	@Override
	public void requestChildFocus(View child, View focused)
	{
		Object zoneAffichage = focused.getTag();
		// A focused view whose tag is a BorderedView asking not to scroll on focus makes the
		// platform focus handling run with scrolling blocked.
		boolean activerParentDoNotScrollOnFocusGained = ((zoneAffichage instanceof BorderedView) && ((BorderedView) zoneAffichage).isParentDoNotScrollOnFocusGained());
		if (activerParentDoNotScrollOnFocusGained)
		{
			boolean blockingScroll = this.blockingScroll;
			this.blockingScroll = true;
			try
			{
				super.requestChildFocus(child, focused);
			}
			finally
			{
				// Restored in finally, so an exception or a nested call leaves the flag as it was.
				this.blockingScroll = blockingScroll;
			}
		}
		else
		{
			super.requestChildFocus(child, focused);
		}
	}

	@Override
	public void scrollBy(int x, int y)
	{
		  if (!blockingScroll)
		  {
			super.scrollBy(x, y);
		  }
	}

	@Override
	public void scrollTo(int x, int y)
	{
		  if (!blockingScroll)
		  {
			super.scrollTo(x, y);
		  }
	}

	@Override
	public final void setBorder(Frame frame)
	{
		WDUIUtilsExt.t(this, frame);
	}

	@Override
	public void setGestureDetector(ListTouchHandler gestureDetector)
	{
		this.gestureDetector = gestureDetector;
	}

	@Override
	public void setHorizontalScrollPosition(int position)
	{
		// rien a faire
	}

	@Override
	public void setOnScrollListener(OnScrollListener scrollListener)
	{
		this.scrollListener = scrollListener;
	}

	@Override
	public void setVerticalScrollPosition(int position)
	{
		boolean ancienProgrammatic = programmatic;
		// With programmatic set, onScrollChanged does not start the tracker and passes true to the
		// listener; blockingScroll can still cancel the move.
		programmatic = true;
		try
		{
			scrollTo(0, position);
		}
		finally
		{
			programmatic = ancienProgrammatic;
		}
	}
}

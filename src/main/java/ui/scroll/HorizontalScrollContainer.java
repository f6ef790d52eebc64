/*
 * A HorizontalScrollView that reports its scroll state through the Scrollable interface and sends
 * movement to an OnScrollListener. Touch events go first to an optional ListTouchHandler, then to
 * the platform view. onTouchEvent keeps the touching and scrolling flags, and onScrollChanged
 * turns each position change into a dx for the listener; for changes not made by code, it also
 * starts a ScrollStateTracker that later reports start and end. The programmatic flag is raised
 * around setHorizontalScrollPosition to tag code-driven changes. blockingScroll, raised while a
 * marked child takes focus, makes scrollTo and scrollBy do nothing.
 */
package ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import app.binding2.BorderedView;
import app.style.Frame;
import ui.swipe.ListTouchHandler;

public class HorizontalScrollContainer extends HorizontalScrollView implements Scrollable
{
	public OnScrollListener scrollListener = null;
	public boolean programmatic = false;
	public ListTouchHandler gestureDetector = null;
	/**
	 * Position seen at the previous onScrollChanged; the difference to the current scrollX is the
	 * dx reported to the listener.
	 */
	public int lastScrollX = 0;
	/**
	 * While true, scrollTo and scrollBy are ignored, so the view keeps its position.
	 */
	public boolean blockingScroll = false;
	/**
	 * Created lazily on the first nonzero scroll change; release detaches and drops it.
	 */
	public ScrollStateTracker tracker = null;
	public boolean scrolling = false; // Etat de mouvement géré par le Scrollable lui-même
	public boolean touching = false; // Flag mis à jour par les MotionEvent ACTION_DOWN et ACTION_MOVE

	public BorderedView proprietaire;


	public HorizontalScrollContainer(Context context, BorderedView proprietaire)
	{
		super(context);
		this.proprietaire = proprietaire;
		setHorizontalFadingEdgeEnabled(true);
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
		if (getChildCount() == 0) {
			return false;
		}

		final int scrollX = getScrollX();
		// Content width is the first child plus both paddings; e.g. child 800, paddings 10 and 10,
		// view 300 gives a forward limit of 520, so scrollX 519 can still move right and 520
		// cannot.
		final int contentWidth = getChildAt(0).getWidth() + getPaddingLeft() + getPaddingRight();

		// A direction of 0 answers false.
		return (direction > 0) ? (scrollX < contentWidth - getWidth()) :
				(direction < 0) ? (scrollX > 0) : false;
	}

	@Override
	public boolean canScrollVertically(int direction)
	{
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Vérifie si vue défilante peut intercepter l'événement
		if (this.gestureDetector != null && this.gestureDetector.onTouch(this, ev))
		{
			return true; // Si GestureDetector gère l'événement, on ne le transmet pas aux enfants
		}

		// Sinon, on laisse le comportement par défaut se faire
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public int getHorizontalScrollPosition()
	{
		// A negative scrollX is reported as 0.
		return Math.max(0, getScrollX());
	}

	@Override
	public int getMaxHorizontalScrollDistance()
	{
		// Needs a first child. The limit is child width minus inner width; e.g. child 800, view
		// 300, paddings 10 each gives 800 - 280 = 520, and a child narrower than the inner width
		// gives 0.
		return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
	}

	@Override
	public int getMaxVerticalScrollDistance()
	{
		return 0;
	}

	@Override
	public OnScrollListener getOnScrollListener()
	{
		return scrollListener;
	}

	@Override
	public int getScrollDirection()
	{
		return DIRECTION_HORIZONTAL;
	}

	@Override
	public int getVerticalScrollPosition()
	{
		return 0;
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
		if (getScrollX() == 0 && !canScrollHorizontally(1)) {
			return false;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		// Only a real layout change notifies the listener, passing the new viewport width and
		// height.
		if (changed && scrollListener != null)
		{
			scrollListener.onScrollViewportSizeChanged(this, r - l, b - t);
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);

		final int currentX = getScrollX();
		// dx is measured from lastScrollX rather than from oldl.
		final int dx = currentX - lastScrollX;

		if (dx != 0)
		{
			// Initialise le tracker ici si ce n'est pas déjà fait
			if (tracker == null)
			{
				tracker = new ScrollStateTracker(this);
			}

			boolean isScrolling = tracker.isScrolling();
			// The tracker is started only by a change that is not programmatic and only when it is
			// not already tracking; e.g. a finger move from 100 to 130 passes dx 30.
			if (!isScrolling && !programmatic)
			{
				// Démarre le suivi du défilement avec le déplacement constaté
				tracker.trackScroll(dx, 0);
			}

			if (scrollListener != null)
			{
				// Every nonzero change reaches the listener; programmatic tells code-driven
				// changes from user-driven ones.
				scrollListener.onScrollChanged(this, dx, 0, programmatic);
			}
		}

		// Updated even when dx is 0, so the next delta starts from the current position.
		lastScrollX = currentX;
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

		// The super call runs only when enabled, so a disabled view returns false; scrolling
		// becomes true only on a consumed move while the tracker is already tracking.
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
		// The handler is released and the tracker detached, so a tracker check that is still
		// pending no longer reads this view.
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
		boolean ancienProgrammatic = programmatic;
		// With programmatic set, onScrollChanged does not start the tracker and passes true to the
		// listener; blockingScroll can still cancel the move.
		programmatic = true;
		try
		{
			scrollTo(position, 0);
		}
		finally
		{
			programmatic = ancienProgrammatic;
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener scrollListener)
	{
		this.scrollListener = scrollListener;
	}

	@Override
	public void setVerticalScrollPosition(int position)
	{
		// rien a faire
	}
}

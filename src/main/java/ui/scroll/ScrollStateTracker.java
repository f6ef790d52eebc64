package ui.scroll;

import app.ui2.UiThreadHelper;

/**
 * Polls a Scrollable every 100 ms on the UI handler. It sends onScrollStart once, then onScrollEnd
 * when the position holds between two polls and the view no longer reports scrolling.
 */
public class ScrollStateTracker implements Runnable
{
	public Scrollable scrollable;
	public boolean scrolling;
	public int lastHorizontalPos;
	public int lastVerticalPos;

	public ScrollStateTracker(Scrollable scrollable)
	{
		this.scrollable = scrollable;
		this.lastHorizontalPos = 0;
		this.lastVerticalPos = 0;
		this.scrolling = false;
	}

	/**
	 * Appelé explicitement lors d'un changement de position.
	 *
	 * @param horizontal déplacement horizontal
	 * @param vertical   déplacement vertical
	 */
	public final void trackScroll(int horizontal, int vertical)
	{
		// Initialise lastHorizontalPos et lastVerticalPos immédiatement lors du premier changement
		this.lastHorizontalPos = horizontal;
		this.lastVerticalPos = vertical;

		// Lance la vérification
		run();
	}

	public final boolean isScrolling()
	{
		return this.scrolling;
	}

	public final void detach()
	{
		this.scrollable = null;
	}

	@Override
	public void run()
	{
		// After detach(), a pending run ends here and is not posted again.
		if (this.scrollable != null)
		{
			final OnScrollListener scrollListener = this.scrollable.getOnScrollListener();
			final int currentHorizontal = this.scrollable.getHorizontalScrollPosition();
			final int currentVertical = this.scrollable.getVerticalScrollPosition();

			// Vérifie si le geste est toujours en cours ou si la position a changé
			if (this.scrolling && currentHorizontal == this.lastHorizontalPos && currentVertical == this.lastVerticalPos && !this.scrollable.isScrolling())
			{
				// Geste terminé, réinitialise l'état
				this.scrolling = false;

				if (scrollListener != null)
				{
					scrollListener.onScrollEnd(this.scrollable);
				}
			}
			else
			{
				// Toujours en cours de geste, mise à jour des positions
				if (!this.scrolling)
				{
					this.scrolling = true;
					if (scrollListener != null)
					{
						scrollListener.onScrollStart(this.scrollable);
					}
				}

				this.lastHorizontalPos = currentHorizontal;
				this.lastVerticalPos = currentVertical;

				// Relance la vérification dans 100ms
				UiThreadHelper.getHandler().removeCallbacks(this);
				UiThreadHelper.getHandler().postDelayed(this, 100);
			}
		}
	}
}

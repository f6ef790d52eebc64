package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** What draws the rows of a control made of rows. */
public abstract class WDAbstractZRRenderer
{
	/** The view of one row, holding the view of its cells. */
	public abstract static class AbstractRepetitionView extends FrameLayout
	{
		public AbstractRepetitionView(Context contexte)
		{
			super(contexte);
		}

		public abstract View getCellView();
	}
}

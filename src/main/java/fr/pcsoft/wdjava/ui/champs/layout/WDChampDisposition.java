package fr.pcsoft.wdjava.ui.champs.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A layout control: its cells (WDCellule) side by side in mode 0, one above the other otherwise.
 */
public class WDChampDisposition
{
	private final int mode;
	private final LinearLayout vue;

	public WDChampDisposition(Context contexte, int mode)
	{
		this.mode = mode;
		vue = new LinearLayout(contexte);
		vue.setOrientation(mode == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
	}

	public int getLayoutMode()
	{
		return mode;
	}

	/** The view that holds its cells. */
	public ViewGroup getVue()
	{
		return vue;
	}

	/** Its size becomes that of its cells. */
	public void adaptSize()
	{
		vue.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		ViewGroup.LayoutParams p = vue.getLayoutParams();
		if (p != null)
		{
			p.width = vue.getMeasuredWidth();
			p.height = vue.getMeasuredHeight();
			vue.setLayoutParams(p);
		}
	}
}

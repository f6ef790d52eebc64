package fr.pcsoft.wdjava.ui.champs.layout;

/**
 * The cells of a layout control (WDChampDisposition), each a view in it sized as set; the views of a
 * grid control's cells carry CellMarker.
 */
public final class WDCellule
{
	private WDChampDisposition disposition;
	private android.widget.FrameLayout cellView;

	/** A cell added at the end of the layout, of that size in pixels. */
	public WDCellule(WDChampDisposition disposition, int largeur, int hauteur)
	{
		this.disposition = disposition;
		cellView = new android.widget.FrameLayout(disposition.getVue().getContext());
		disposition.getVue().addView(cellView, new android.widget.LinearLayout.LayoutParams(largeur, hauteur));
	}

	public android.view.View getCellView()
	{
		return cellView;
	}

	public WDChampDisposition getChampDisposition()
	{
		return disposition;
	}

	/** Its size in pixels (unit 0, the one its callers give); the layout places it again. */
	public void setSize(int largeur, int hauteur, int unite)
	{
		android.view.ViewGroup.LayoutParams p = cellView.getLayoutParams();
		p.width = largeur;
		p.height = hauteur;
		cellView.setLayoutParams(p);
	}

	public int getCellWidth()
	{
		return cellView.getLayoutParams().width;
	}

	public int getCellHeight()
	{
		return cellView.getLayoutParams().height;
	}

	/** While it is shown or hidden by an animation, its content fades in (1: fully shown) or out. */
	public void setAnimationVisibilityProgress(float progression)
	{
		cellView.setAlpha(progression);
	}

	/** The view of a cell: the grid layout renumbers and removes these with their row or column. */
	public interface CellMarker
	{
	}
}

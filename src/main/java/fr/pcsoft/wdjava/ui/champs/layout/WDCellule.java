package fr.pcsoft.wdjava.ui.champs.layout;

/**
 * The cells of a grid control.
 */
public final class WDCellule
{
	private WDCellule()
	{
	}

	/** The view of a cell: the grid layout renumbers and removes these with their row or column. */
	public interface CellMarker
	{
	}
}

package fr.pcsoft.wdjava.geo.map;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * A WL Marqueur: a position on a map, with its icon (an image file, "" for the map's own pin) and
 * the procedures run when it is dragged or its bubble clicked.
 */
public class WDMarqueur extends MapObject
{
	public WDGeoPosition position = new WDGeoPosition();
	public String icon = "";
	public WDCallback dragCallback, popupClickCallback;

	public WDMarqueur()
	{
	}

	public WDMarqueur(WDGeoPosition position)
	{
		this.position = position;
	}

	public WDCallback getDragCallback()
	{
		return dragCallback;
	}

	public WDCallback getPopupClickCallback()
	{
		return popupClickCallback;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		position = new WDGeoPosition();
		icon = "";
		dragCallback = popupClickCallback = null;
	}
}

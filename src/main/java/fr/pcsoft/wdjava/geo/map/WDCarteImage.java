package fr.pcsoft.wdjava.geo.map;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.geo.WDGeoPosition;

/** A WL CarteImage: a picture laid on the map at a position, with its width on the map. */
public class WDCarteImage extends MapObject
{
	public WDGeoPosition position = new WDGeoPosition();
	public int width;
	public Bitmap bitmap;
}

package fr.pcsoft.wdjava.geo.map;

import fr.pcsoft.wdjava.geo.WDGeoPosition;
import shape.MapShape;

/** A WL CarteCercle: a circle of a radius in metres around its centre (null while unknown). */
public class WDCarteCercle extends MapShape
{
	public WDGeoPosition center;
	public double radius;

	public WDGeoPosition getCenter()
	{
		return center;
	}
}

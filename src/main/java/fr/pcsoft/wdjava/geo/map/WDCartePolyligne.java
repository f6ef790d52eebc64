package fr.pcsoft.wdjava.geo.map;

import shape.MapShape;

/** A WL CartePolyligne: a line through its points. */
public class WDCartePolyligne extends MapShape
{
	private final PointCollection points = new PointCollection();

	public PointCollection getPointCollection()
	{
		return points;
	}
}

package fr.pcsoft.wdjava.geo.map;

import shape.MapShape;

/** A WL CartePolygone: a closed shape through its points. */
public class WDCartePolygone extends MapShape
{
	private final PointCollection points = new PointCollection();

	public PointCollection getPointCollection()
	{
		return points;
	}
}

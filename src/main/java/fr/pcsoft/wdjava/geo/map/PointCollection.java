package fr.pcsoft.wdjava.geo.map;

import java.util.List;

import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.dessin.WDPolygone;

/** The points of a map shape (polygon, polyline): a polygon of geoPositions, in their order. */
public class PointCollection extends WDPolygone<WDGeoPosition>
{
	public void ajouter(WDGeoPosition position)
	{
		points.add(position);
	}

	public List<WDGeoPosition> positions()
	{
		return points;
	}
}

package fr.pcsoft.wdjava.geo.map;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/** The points of a map shape (polygon, polyline): an array of geoPositions, in their order. */
public class PointCollection extends WDObjet implements IWDCollection
{
	private final List<WDGeoPosition> points = new ArrayList<>();

	public void ajouter(WDGeoPosition position)
	{
		points.add(position);
	}

	public List<WDGeoPosition> positions()
	{
		return points;
	}

	@Override
	public long getNbElementTotal()
	{
		return points.size();
	}

	@Override
	public WDObjet getElementByIndice(long indice)
	{
		return points.get((int) indice);
	}
}

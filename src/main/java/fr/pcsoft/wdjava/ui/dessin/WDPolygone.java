package fr.pcsoft.wdjava.ui.dessin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/** A WL polygon: its points (each with an X and a Y property, or a map shape's geoPositions), in order. */
public class WDPolygone<P extends WDObjet> extends WDObjet implements IWDCollection
{
	protected final List<P> points;

	@SafeVarargs
	public WDPolygone(P... points)
	{
		this.points = new ArrayList<>(Arrays.asList(points));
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

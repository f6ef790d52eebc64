package fr.pcsoft.wdjava.ui.champs.carte;

import fr.pcsoft.wdjava.geo.WDGeoPosition;

/** Converts between WL geoPositions and the locations of a map view. */
public abstract class MapLocationBuilder<L>
{
	public abstract WDGeoPosition toPosition(L location);

	public abstract L fromCoordinates(double latitude, double longitude);
}

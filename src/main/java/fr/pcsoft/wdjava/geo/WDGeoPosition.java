package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.types.WDAbstractType;

/**
 * A WL geoPosition: latitude, longitude and altitude, and when it was measured (in seconds since
 * 1970, UTC). A position is valid once its latitude and longitude are given.
 */
public class WDGeoPosition extends WDAbstractType
{
	private double latitude, longitude, altitude;
	private long dateMesure;
	private boolean latitudeDonnee, longitudeDonnee;

	public WDGeoPosition()
	{
		super(0);
	}

	public WDGeoPosition(double latitude, double longitude)
	{
		super(0);
		setLatitude(latitude);
		setLongitude(longitude);
	}

	public boolean isValide()
	{
		return latitudeDonnee && longitudeDonnee;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public double getAltitude()
	{
		return altitude;
	}

	public long getDateMesure()
	{
		return dateMesure;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
		latitudeDonnee = true;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
		longitudeDonnee = true;
	}

	public void setAltitude(double altitude)
	{
		this.altitude = altitude;
	}

	/** The measure's date, in seconds since 1970 (UTC). */
	public void setDateMesure(String secondes)
	{
		dateMesure = Long.parseLong(secondes.trim());
	}

	@Override
	public void razVariable()
	{
		latitude = longitude = altitude = 0;
		dateMesure = 0;
		latitudeDonnee = longitudeDonnee = false;
	}
}

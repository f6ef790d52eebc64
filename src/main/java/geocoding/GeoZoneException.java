package geocoding;

/**
 * The geocoding of an address failed: its message is the one the geocoding procedure gave.
 */
public class GeoZoneException extends Exception
{
	public GeoZoneException(String message)
	{
		super(message);
	}
}

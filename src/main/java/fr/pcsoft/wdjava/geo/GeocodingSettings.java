package fr.pcsoft.wdjava.geo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * The geocoding service's settings of the application.
 */
public final class GeocodingSettings
{
	private GeocodingSettings()
	{
	}

	/** b: the geocoding key that the application's manifest gives (meta-data com.google.android.geo.API_KEY); "" when none. */
	public static String b()
	{
		try
		{
			ApplicationInfo info = AppContextHolder.instance.context.getPackageManager()
					.getApplicationInfo(AppContextHolder.instance.context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? "" : info.metaData.getString("com.google.android.geo.API_KEY", "");
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}
}

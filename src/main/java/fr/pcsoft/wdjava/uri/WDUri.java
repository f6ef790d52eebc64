package fr.pcsoft.wdjava.uri;

import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;

/** A URI as a WL value (the one the application receives): its text is the URI's. */
public class WDUri extends WDObjet
{
	private final Uri uri;

	public WDUri(Uri uri)
	{
		this.uri = uri;
	}

	@Override
	public String getString()
	{
		return uri == null ? "" : uri.toString();
	}
}

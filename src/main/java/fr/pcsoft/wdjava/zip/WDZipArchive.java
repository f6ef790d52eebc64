package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A ZIP archive of the WL language: bc is its handle in the runtime's native library.
 */
public class WDZipArchive extends WDObjet
{
	public long bc;
}

package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A file of a ZIP archive of the WL language: bc is its handle in the runtime's native library.
 */
public class WDZipFichierArchive extends WDObjet
{
	public long bc;
}

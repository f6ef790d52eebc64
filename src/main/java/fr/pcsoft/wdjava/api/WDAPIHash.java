package fr.pcsoft.wdjava.api;

import app.digest.DigestHelper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/** The WL hash functions, on app.digest. */
public class WDAPIHash
{
	/** HashChaîne: the digest (algorithm code of DigestHelper: 0 MD5, 17 SHA-256...) of the text's bytes. */
	public static WDObjet hashChaine(int algorithme, WDObjet valeur)
	{
		try
		{
			return new WDBuffer(DigestHelper.hash(valeur.getDonneeBinaire(), algorithme, null));
		}
		catch (Exception e)
		{
			WDErreurManager.traiterErreur(e);
			return null;
		}
	}
}

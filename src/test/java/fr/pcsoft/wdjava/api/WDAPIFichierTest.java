/*
 * Checks a text file round trip in the application's data directory. The file is absent at first,
 * and loading it raises the shared error flag instead of throwing. Saving creates it, and
 * reloading returns the exact text, newline included. It then checks that an unknown exeInfo key
 * gives an empty string and that the package-name key gives the application's package name.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DNS configuration's cache file as GWDCPCOL_DNSZone keeps it in the data directory. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIFichierTest
{
	@Test
	public void texteSauveEtRelu()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		String fichier = WDAPIFichier.fRepDonnees().opPlus(WDAPIFichier_Commun.fSep()).opPlus("config.txt").getString();
		assertFalse(WDAPIFichier_Commun.fFichierExiste(fichier).getBoolean());
		WDAPIFichier_Commun.fChargeTexte(fichier);
		// The failed load is reported only through the static ErreurDetectee flag, so the flag is
		// read right after the call and before any other call can change it.
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		WDAPIFichier_Commun.fSauveTexte(fichier, new WDChaineU("QLM=https://q\nWS=https://w"));
		assertTrue(WDAPIFichier_Commun.fFichierExiste(fichier).getBoolean());
		assertEquals("QLM=https://q\nWS=https://w", WDAPIFichier_Commun.fChargeTexte(fichier).getString());
		assertEquals("", WDAPIExe.exeInfo("inconnue").getString());
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), WDAPIExe.exeInfo("exeNomPackage").getString());
	}
}

/*
 * Checks a file looper filled in memory from the Mobile table. It covers rows sorted by IMEI in
 * either direction, a filter on the key's start, a selected row restoring its record as the
 * current one, and a new display reading the table again. Before each test the activity becomes
 * both context and activity, the analysis is opened and Mobile holds four records. The HF server
 * is started once per class by a shell script.
 */
package app.listing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

import java.sql.Statement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The memory list view's rules, through a file looper on the HF stand-in (stubs/hf/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class MemoryListViewTest
{
	@BeforeClass
	public static void serveur() throws Exception
	{
		assertEquals(0, new ProcessBuilder("bash", "stubs/hf/start.sh").inheritIO().start().waitFor());
	}

	@Before
	public void analyse() throws Exception
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		new WDAnalyse("ibsmart", "");
		try (Statement st = WDAPIHF.getConnexion("HFSQL_QuaveRen").getConnexionJDBC().createStatement())
		{
			st.execute("DELETE FROM Mobile");
			st.execute("INSERT INTO Mobile (IMEI, IDClient) VALUES ('B', 1), ('AB', 2), ('C', 3), ('A', 4)");
		}
	}

	/**
	 * Builds a looper with one label bound to mobile.imei, fills it from the file by that key in
	 * the given direction with the given filter, and shows it.
	 */
	private static WDZoneRepeteeFichierEnMemoire looper(String filtre, boolean croissant)
	{
		WDZoneRepeteeFichierEnMemoire zr = new WDZoneRepeteeFichierEnMemoire();
		WDLibelle imei = new WDLibelle();
		imei.setNom("LIB_Imei");
		imei.setLiaisonFichier("mobile", "imei");
		zr.ajouterChamp("LIB_Imei", imei);
		zr.setSourceRemplissage("mobile", "imei", "", croissant, filtre, false);
		zr.afficher();
		return zr;
	}

	private static String lignes(WDZoneRepeteeFichierEnMemoire zr)
	{
		StringBuilder s = new StringBuilder();
		// Rows are numbered from 1 up to getNbLignes.
		for (int i = 1; i <= zr.getNbLignes(); i++)
		{
			s.append(zr.get(i).get("LIB_Imei").getString()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void rowsInKeyOrderFilteredByTheKeysStartAndReadAgainWhole() throws Exception
	{
		WDZoneRepeteeFichierEnMemoire zr = looper("", true);
		assertEquals("A AB B C", lignes(zr));

		// A row selected brings its record back as the file's current one.
		zr.selectionner(3);
		assertEquals("B", WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").getString());
		zr.selectionner(1);
		// In ascending order row 1 is A, the record inserted with IDClient 4.
		assertEquals("4", WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").getString());

		// Shown again, the looper reads the file again: every row, the new record too.
		try (Statement st = WDAPIHF.getConnexion("HFSQL_QuaveRen").getConnexionJDBC().createStatement())
		{
			st.execute("INSERT INTO Mobile (IMEI, IDClient) VALUES ('BA', 5)");
		}
		zr.afficher();
		assertEquals("A AB B BA C", lignes(zr));

		// This looper reads the table as it stands now, so BA, inserted above, is among its rows.
		assertEquals("C BA B AB A", lignes(looper("", false)));
		// The filter is the file's: its records whose key starts with it.
		assertEquals("A AB", lignes(looper("A", true)));
	}
}

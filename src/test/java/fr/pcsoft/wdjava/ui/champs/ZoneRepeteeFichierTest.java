/*
 * Robolectric test of a looper filled from a data file. The class prepares file access once. The
 * test then adds two records carrying a unique marker and builds a looper whose label is bound to
 * the file's imei item. It displays the looper and checks that there is one row per record. A
 * click on the row showing the second record runs the selection code, which reads the current
 * record's imei.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHFTest;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/** A looper bound to a data file of the HF stand-in (stubs/hf/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class ZoneRepeteeFichierTest
{
	@BeforeClass
	public static void analyse() throws Exception
	{
		// Runs once for the class, before any test reads the file.
		WDAPIHFTest.serveur();
	}

	/** The driver for the tests outside Robolectric too (each class loader allows only its own). */
	@AfterClass
	public static void pilote() throws Exception
	{
		// Loads the JDBC driver into the system class loader once the class is done, since each
		// class loader registers only its own driver.
		Class.forName("org.mariadb.jdbc.Driver", true, ClassLoader.getSystemClassLoader());
	}

	/** One row per record, its cells showing the record's items; a touched row's record is read. */
	@Test
	public void aRowPerRecordOfTheBrowsedFile() throws Exception
	{
		new WDAPIHFTest().analyse();
		// nanoTime makes this run's imei values unique, so rows left by earlier runs can't be
		// taken for them.
		String marque = "ZR-" + System.nanoTime();
		for (String imei : new String[] {marque + "-1", marque + "-2"})
		{
			// The file's buffer is cleared before each record, then imei is set and the record
			// added.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
			WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").setValeur(imei);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
		}
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		ChampsTest.Fenetre fenetre = new ChampsTest.Fenetre(activite);
		final List<String> lus = new ArrayList<>();
		WDZoneRepeteeFichierEnMemoire zr = new WDZoneRepeteeFichierEnMemoire()
		{
			@Override
			public void selectionLigne()
			{
				lus.add(WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").getString());
			}
		};
		WDLibelle imei = new WDLibelle();
		imei.setNom("LIB_Imei");
		// Binds the label to the imei item of the mobile file, so each row's cell shows its own
		// record's imei.
		imei.setLiaisonFichier("mobile", "imei");
		imei.setTailleInitiale(200, 30);
		zr.ajouterChamp("LIB_Imei", imei);
		zr.setSourceRemplissage("mobile", "", "", true, "", false);
		zr.setFenetre(fenetre);
		zr.setTailleInitiale(300, 400);
		zr.terminerInitialisation();
		zr.activerEcouteurSelection();

		// afficher fills the rows from the file.
		zr.afficher();
		LinearLayout lignes = (LinearLayout) ((ScrollView) zr.getCompPrincipal()).getChildAt(0);
		// The row count matches the file's record count, including records that were already in
		// the file.
		assertEquals(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("mobile")).getInt(), lignes.getChildCount());
		int n = -1;
		for (int i = 0; i < lignes.getChildCount(); i++)
		{
			// The row is found by its shown text, since its position follows the file's order.
			if (((TextView) ((ViewGroup) lignes.getChildAt(i)).getChildAt(0)).getText().toString().equals(marque + "-2"))
			{
				n = i;
			}
		}
		lignes.getChildAt(n).performClick();
		// Selection moved the file onto the touched row's record, so the read imei is the second
		// marker.
		assertEquals(List.of(marque + "-2"), lus);
	}
}

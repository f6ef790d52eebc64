package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Statement;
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
		WDAPIHFTest.analyse();
	}

	/** One row per record, its cells showing the record's items; a touched row's record is read. */
	@Test
	public void aRowPerRecordOfTheBrowsedFile() throws Exception
	{
		try (Statement st = WDAPIHF.getConnexion("HFSQL_QuaveRen").getConnexionJDBC().createStatement())
		{
			st.execute("DELETE FROM Mobile");
		}
		for (String imei : new String[] {"IMEI-1", "IMEI-2"})
		{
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
		imei.setLiaisonFichier("mobile", "imei");
		imei.setTailleInitiale(200, 30);
		zr.ajouterChamp("LIB_Imei", imei);
		zr.setSourceRemplissage("mobile", "", "", true, "", false);
		zr.setFenetre(fenetre);
		zr.setTailleInitiale(300, 400);
		zr.terminerInitialisation();
		zr.activerEcouteurSelection();

		zr.afficher();
		LinearLayout lignes = (LinearLayout) ((ScrollView) zr.getCompPrincipal()).getChildAt(0);
		assertEquals(2, lignes.getChildCount());
		assertEquals("IMEI-2", ((TextView) ((ViewGroup) lignes.getChildAt(1)).getChildAt(0)).getText().toString());
		lignes.getChildAt(0).performClick();
		assertEquals(List.of("IMEI-1"), lus);
	}
}

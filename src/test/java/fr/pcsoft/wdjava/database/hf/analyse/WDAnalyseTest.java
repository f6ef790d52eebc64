package fr.pcsoft.wdjava.database.hf.analyse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

import hf.query.HfQuery;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

/** The project's analysis is read from the raw resource of its name, when the application has one. */
@RunWith(RobolectricTestRunner.class)
public class WDAnalyseTest
{
	@Test
	public void litLaDescriptionDeLAnalyse()
	{
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		String description = new String(new WDAnalyse("ibsmart", "").getDescription(), StandardCharsets.UTF_8);
		assertTrue(description.contains("<ANALYSE Nom=\"ibsmart\""));
		assertNull(new WDAnalyse("inconnue", "").getDescription());
	}

	/** As the project is created, its analysis gives the HF context its connection and files, and its queries are found by name. */
	@Test
	public void leProjetDonneSonAnalyseEtSesRequetesAuContexteHF()
	{
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		AppContextHolder.instance.setProject(new GWDPIB_Folio_Mobile());
		assertEquals("HFSQL_QuaveRen", WDAPIHF.getConnexion("hfsql_quaveren").getNom());
		WDHF_Fichier mobile = WDAPIHF.getFichierSansCasseNiAccent("MOBILE");
		assertEquals("HFSQL_QuaveRen", mobile.getConnexion().getNom());
		assertTrue(mobile.isAvecIdAuto());
		assertEquals(2, mobile.getRubriqueSansCasseNiAccent("imei").keyType);
		HfQuery requete = (HfQuery) WDAPIHF.getRequeteSansCasseNiAccent("REQ_Dernière_licence1Client");
		assertNotNull(requete.getParamByName("ParamIDClient"));
	}
}

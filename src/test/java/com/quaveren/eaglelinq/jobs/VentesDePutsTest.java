package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Job 7: the put sales (req_bestoftrades) in ZR_REQ_BestOfTrades, each row with its derived labels. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class VentesDePutsTest extends Abonne.Job
{
	@Test
	public void lesVentesDePutsSAffichentAvecLeursLibellesDerives() throws Exception
	{
		String symbole = "P" + (System.nanoTime() % 100000);
		Demarrage.sql("INSERT INTO EL_BestOfTrades (Symbol, Strike, Expiration, OTMP, RendementAn, AverageCost, TimeStamp, Pseudo) VALUES (?, 42, '20270115', 12, 35, 1.25, '20261202080000000', 'Vendeur')", symbole);
		GWDFFEN_001 fenetre = abonne.ouvrir();
		Abonne.vue((android.view.View) WDSlidingMenu.getMenu(fenetre, 0).getUIComp(), "Ventes de puts").performClick();
		WDZoneRepetee zr = fenetre.mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades;
		abonne.demarrage.attendre(() -> zr.getNbLignes() > 0 && Abonne.lignesAffichees(zr) == zr.getNbLignes(), 1000);
		int n = zr.getNbLignes();
		assertEquals(fenetre.vWD_gnNbTrades.getInt(), n);
		for (int i = 1; i <= n; i++)
		{
			WDObjet ligne = zr.get(i);
			if (!ligne.get("SAI_Symbol").getString().equals(symbole)) continue;
			assertEquals(symbole + "  42", ligne.get("LIB_PutS").getString());
			assertTrue(ligne.get("LIB_NT_Time").getString().endsWith("Vendeur:"));
			assertTrue(ligne.get("LIB_Tradenum").getString().contains(i + "/" + n));
			assertTrue(ligne.get("LIB_PU").getString().startsWith("(") && ligne.get("LIB_PU").getString().endsWith("$)"));
			assertTrue(Abonne.textes(zr.getCompPrincipal()).contains(symbole + "  42"));
			return;
		}
		throw new AssertionError(symbole + " n'est pas affiché");
	}
}

/*
 * Registers two strategies with the web service for today: a full LO strategy with four legs, and
 * an MS strategy given only a symbol, a code and a name. It opens the community trades from the
 * sliding menu and checks the repeater's row values control by control: names, icons, signed
 * coefficients, direction colours, days to expiry and the stock leg's flag. It then waits for both
 * rows to be drawn and checks the rendered text, including a zero strike shown blank.
 */
package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/** Job 6: the community's strategies from the web service, up to four legs a row, with their icons and colours. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class StrategiesTest extends Abonne.Job
{
	@Test
	public void lesStrategiesDuServiceSAffichentAvecLeursQuatreJambes() throws Exception
	{
		// An expiry 12 days ahead must read "J+12" and take the near-expiry background.
		LocalDate echeance = LocalDate.now().plusDays(12);
		String expi = echeance.format(DateTimeFormatter.BASIC_ISO_DATE);
		// Leg 1 sells one put (coefficient -1), leg 2 buys two calls, leg 3 names its own symbol
		// with no expiry, and leg 4 is a stock leg (type S) of 100.
		abonne.demarrage.ws.ajouteStrategie(LocalDate.now(), "{\"Symbol\":\"SPY\",\"Comment\":\"Collar\",\"Pseudo\":\"Vendeur\",\"TimeStamp\":\"20261202080000000\","
				+ "\"Code_Strat\":\"LO\",\"AverageCost\":0,"
				+ "\"CoefX_1\":-1,\"SymbolX_1\":\"\",\"ExpirationX_1\":\"" + expi + "\",\"StrikeX_1\":150,\"TypeX_1\":\"P\","
				+ "\"CoefX_2\":2,\"SymbolX_2\":\"\",\"ExpirationX_2\":\"" + expi + "\",\"StrikeX_2\":160,\"TypeX_2\":\"C\","
				+ "\"CoefX_3\":1,\"SymbolX_3\":\"XYZ\",\"ExpirationX_3\":\"\",\"StrikeX_3\":0,\"TypeX_3\":\"C\","
				+ "\"CoefX_4\":100,\"SymbolX_4\":\"\",\"ExpirationX_4\":\"\",\"StrikeX_4\":0,\"TypeX_4\":\"S\"}");
		// An MS strategy shows its own name; the Rhino icon is the one of a name holding the window's (hidden) text.
		String rhino = "Ratio " + WDContexte.compact("EAEB9D95797449CDB0D4DCBE3038DCAB04D5E866CB8D6C43196B7B967DA3F16F");
		// Only symbol, code and name are given, so the MS row's legs stay empty.
		abonne.demarrage.ws.ajouteStrategie(LocalDate.now(), "{\"symbol\":\"QQQ\",\"code_strat\":\"MS\",\"NomStrat\":\"" + rhino + "\"}");
		GWDFFEN_001 fenetre = abonne.ouvrir();
		Abonne.vue((View) WDSlidingMenu.getMenu(fenetre, 0).getUIComp(), "Trades de la communauté").performClick();
		// Rows are 1-based here: row 1 is the LO strategy and row 2 the MS one.
		assertEquals(2, fenetre.mWD_ONG_Display.mWD_ZR_Strategies.getNbLignes());
		WDObjet ms = fenetre.mWD_ONG_Display.mWD_ZR_Strategies.get(2);
		assertEquals(rhino, ms.get("Nom_Strat").getString());
		// The name holds the window's text, so the MS row takes the Rhino icon's image.
		assertEquals(fenetre.mWD_IMG_Ico16_Rhino.getString(), ms.get("IMG_Strat").getString());
		WDObjet ligne = fenetre.mWD_ONG_Display.mWD_ZR_Strategies.get(1);
		assertEquals("SPY", ligne.get("Symbol").getString());
		// The LO code selects the LP icon.
		assertEquals(fenetre.mWD_IMG_Ico16_LP.getString(), ligne.get("IMG_Strat").getString());
		// Coefficients are shown signed: -1 stays "-1" and 2 becomes "+2".
		assertEquals("-1", ligne.get("LIB_Coef1").getString());
		assertEquals("+2", ligne.get("LIB_Coef2").getString());
		// A negative coefficient takes the sale background and a positive one the purchase
		// background.
		assertEquals(fenetre.vWD_gCoulFondVente.getInt(), ligne.get("LIB_SENS1").getProp(EWDPropriete.PROP_COULEURFOND).getInt());
		assertEquals(fenetre.vWD_gCoulFondAchat.getInt(), ligne.get("LIB_SENS2").getProp(EWDPropriete.PROP_COULEURFOND).getInt());
		// The leg with its own symbol shows that symbol in its direction label.
		assertEquals("XYZ", ligne.get("LIB_SENS3").getString());
		assertEquals("J+12", ligne.get("LIB_J1").getString());
		assertEquals(fenetre.vWD_gExpiProcheCoulFond.getInt(), ligne.get("LIB_J1").getProp(EWDPropriete.PROP_COULEURFOND).getInt());
		assertEquals("P", ligne.get("LIB_Type1").getString());
		// The stock leg sets its row's ATT_StockVis4 attribute to true.
		assertTrue(ligne.get("ATT_StockVis4").getBoolean());
		// The values above come from the row data; the text checks below need the rows drawn.
		abonne.demarrage.attendre(() -> Abonne.lignesAffichees(fenetre.mWD_ONG_Display.mWD_ZR_Strategies) == 2, 1000);
		String ecran = Abonne.textes(fenetre.mWD_ONG_Display.mWD_ZR_Strategies.getCompPrincipal());
		assertTrue(ecran, ecran.contains("Collar") && ecran.contains("XYZ"));
		// A leg's strike of 0 shows blank (LIB_Strike3: blank if zero).
		assertTrue(ecran, ecran.contains("\n150.00\n") && !ecran.contains("\n0.00\n"));
	}
}

package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Job 9: behind the gate, the preferences (plane 4) show the push setting and the device id; turning push
 * off and validating asks dialog 0, whose first answer saves the setting and clears the device's service id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class PreferencesTest extends Abonne.Job
{
	@Test
	public void desactiverLePushVideLIdentifiantDeService() throws Exception
	{
		Demarrage.sql("UPDATE Mobile SET IdentifiantService = ?, TypeService = 1 WHERE IDMobile = ?", "jeton-du-service", abonne.idMobile);
		GWDFFEN_001 fenetre = abonne.ouvrir();
		fenetre.mWD_BTN_Pref.getCompPrincipal().performClick();
		assertEquals(4, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		// The plane shows at once: the UI thread runs what is due now, and nothing else redraws.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(fenetre.mWD_SAI_GsIMEIvirtuel.getCompConteneur().isShown());
		assertEquals(abonne.appareil, fenetre.mWD_SAI_GsIMEIvirtuel.getString());
		Switch push = (Switch) ((fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher) fenetre.mWD_INT_NotifPush.get(1)).getCompPrincipal();
		assertTrue(push.isChecked());
		assertEquals("Activer les notifications Push", push.getText().toString());
		// Its check is the switch's check image.
		assertEquals(WDChampImage.idImage("ActivAndroid 2_CBox.png"), shadowOf(push.getThumbDrawable()).getCreatedFromResId());

		push.performClick();
		abonne.demarrage.messages.clear();
		fenetre.mWD_BTN_ValidPref.getCompPrincipal().performClick();
		abonne.demarrage.attendre(() -> abonne.demarrage.messages.size() >= 2, 1000);
		assertTrue(abonne.demarrage.messages.toString(), abonne.demarrage.messages.get(0).contains("sactiver les notifications?"));
		assertEquals("", Abonne.valeur("SELECT IdentifiantService FROM Mobile WHERE IDMobile = ?", abonne.idMobile));
		assertEquals("0", Abonne.valeur("SELECT TypeService FROM Mobile WHERE IDMobile = ?", abonne.idMobile));
		assertEquals(2, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		// The setting saved under the name the button gives (hidden): push off.
		assertEquals("0", WDAPIPersist.chargeParametre("93BF6497E135ABBF37A1C8C23472D9A8FFEFC9573152CF7D92CA5090606F40E0", "").getString());
	}
}

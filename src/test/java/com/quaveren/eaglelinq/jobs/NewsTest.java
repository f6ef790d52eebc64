/*
 * Seeds two active news items for the subscriber's device, both unread, then opens the main window
 * and waits until the news repeater both holds and displays two rows. It then reads all the text
 * on screen to check that the newer item comes first, that the message is shown, and that the date
 * is rendered through the label's mask. It also checks that an over-long message is cut with an
 * ellipsis on the last line that fits, and that showing the news marked every link read.
 */
package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** Job 4: behind the gate, the news of this device as FI_News cards (newest first, dated through the label's mask), then marked read. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class NewsTest extends Abonne.Job
{
	@Test
	public void lesNewsDeLAppareilSAffichentEnCartesPuisSontLues() throws Exception
	{
		// The old title is inserted first with the earlier timestamp, so the order on screen
		// proves sorting by timestamp rather than by insertion.
		for (String titre : new String[] {"Titre ancien", "Titre récent"})
		{
			// The insert gives back the new notification's id, which the link row below needs.
			long news = Demarrage.sql("INSERT INTO EL_Notification (TimeStamp, Notif_Titre, Notif_Message, Notif_Actif) VALUES (?, ?, ?, 1)",
					titre.endsWith("ancien") ? "20261201080000000" : "20261202120000000", titre, "Message " + titre);
			// Lu = 0 starts the item unread; the last assertion expects it flipped.
			Demarrage.sql("INSERT INTO EL_Mobile_Notif (IDMobile, IDEL_Notification, Lu) VALUES (?, ?, 0)", abonne.idMobile, news);
		}
		GWDFFEN_001 fenetre = abonne.ouvrir();
		// Waiting on both counts matters: the repeater can hold its rows before it has drawn them.
		abonne.demarrage.attendre(() -> fenetre.mWD_ONG_Display.mWD_ZR_REQ_ELNews.getNbLignes() == 2 && Abonne.lignesAffichees(fenetre.mWD_ONG_Display.mWD_ZR_REQ_ELNews) == 2, 1000);
		// The captured messages and the info label are prefixed to the failure message so a wrong
		// plane shows why.
		assertEquals(abonne.demarrage.messages + fenetre.mWD_LIB_Info.getString(), 2, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		String ecran = Abonne.textes(abonne.demarrage.activite.getWindow().getDecorView());
		assertEquals(abonne.demarrage.messages + ecran, 2, fenetre.mWD_ONG_Display.mWD_ZR_REQ_ELNews.getNbLignes());
		// A recent index of at least 0 and below the old one means the recent card was found and
		// sits above it.
		assertTrue(ecran, ecran.indexOf("Titre récent") >= 0 && ecran.indexOf("Titre récent") < ecran.indexOf("Titre ancien") && ecran.contains("Message Titre ancien") && ecran.contains("Mercredi 02/12/2026"));
		// A message longer than its card ends with an ellipsis on the last line the card holds (LIB_News: ellipse 32768).
		android.widget.TextView message = (android.widget.TextView) Abonne.vue(abonne.demarrage.activite.getWindow().getDecorView(), "Message Titre ancien");
		assertEquals(android.text.TextUtils.TruncateAt.END, message.getEllipsize());
		// The line limit equals the whole lines that fit: a height of 100 with a line height of 30
		// gives 3.
		assertEquals(message.getHeight() / message.getLineHeight(), message.getMaxLines());
		assertEquals("0", Abonne.valeur("SELECT COUNT(*) FROM EL_Mobile_Notif WHERE IDMobile = ? AND Lu = 0", abonne.idMobile));
	}
}

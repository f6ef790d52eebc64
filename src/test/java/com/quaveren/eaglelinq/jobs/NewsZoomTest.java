/*
 * Seeds one unread news item that carries a URL, opens the main window and touches its first row,
 * taking the activity that follows as the zoom window. It checks that window's texts, touches the
 * link and expects a view intent carrying that exact URL. Back is then pressed on the zoom window,
 * and only the zoom may finish while the main activity stays open.
 */
package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;
import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

/** Job 5: a news row touched opens FEN_News_Zoom on its notification; its link button opens the URL; Back (through BTN_FERMER's code) closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class NewsZoomTest extends Abonne.Job
{
	@Test
	public void uneNewsToucheeSOuvreEnZoomEtSonLienSeLance() throws Exception
	{
		long news = Demarrage.sql("INSERT INTO EL_Notification (TimeStamp, Notif_Titre, Notif_Message, Notif_URL, Notif_Actif) VALUES (?, ?, ?, ?, 1)",
				"20261202080000000", "Titre zoom", "Message zoom", "https://example.org/news");
		Demarrage.sql("INSERT INTO EL_Mobile_Notif (IDMobile, IDEL_Notification, Lu) VALUES (?, ?, 0)", abonne.idMobile, news);
		GWDFFEN_001 fenetre = abonne.ouvrir();
		abonne.demarrage.attendre(() -> Abonne.lignesAffichees(fenetre.mWD_ONG_Display.mWD_ZR_REQ_ELNews) > 0, 1000);
		// Child 0 of the repeater's main view holds the rows; its child 0 is the first row shown.
		ViewGroup lignes = (ViewGroup) ((ViewGroup) fenetre.mWD_ONG_Display.mWD_ZR_REQ_ELNews.getCompPrincipal()).getChildAt(0);
		lignes.getChildAt(0).performClick();
		Activity zoom = Abonne.suivante();
		String ecran = Abonne.textes(zoom.getWindow().getDecorView());
		assertTrue(ecran, ecran.contains("Titre zoom") && ecran.contains("Message zoom"));
		Abonne.vue(zoom.getWindow().getDecorView(), "https://example.org/news").performClick();
		// The link must start an ACTION_VIEW activity whose data is the notification's URL,
		// unchanged.
		Intent navigateur = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, navigateur.getAction());
		assertEquals("https://example.org/news", navigateur.getDataString());
		// The zoom window's Back is reached through the project singleton's FEN_News_Zoom member.
		GWDPIB_Folio_Mobile.getInstance().mWD_FEN_News_Zoom.mWD_BTN_Back.getCompPrincipal().performClick();
		abonne.demarrage.attendre(zoom::isFinishing, 1000);
		assertTrue(zoom.isFinishing());
		// Back closes only the zoom: the main activity must keep running.
		assertFalse(abonne.demarrage.activite.isFinishing());
	}
}

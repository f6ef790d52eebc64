package com.quaveren.eaglelinq.jobs;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.quaveren.eaglelinq.Demarrage;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

/**
 * A device with a valid subscription, put in the HF stand-in (as fen's test of job 1): FEN_001 opens
 * behind its start gate, which unlocks the window itself (fWD_debloque: plane 2, the news tab).
 */
class Abonne
{
	final String appareil = "JOBSB-" + System.nanoTime();
	final Demarrage demarrage;
	final long idMobile;

	Abonne() throws Exception
	{
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, appareil);
		demarrage = new Demarrage();
		Demarrage.sql("DELETE FROM VersionMobile");
		long client = Demarrage.sql("INSERT INTO Client (NbMobileMax, DateExpiMobileActif) VALUES (?, ?)", 1, LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE));
		idMobile = Demarrage.sql("INSERT INTO Mobile (IDClient, IMEI) VALUES (?, ?)", client, appareil);
	}

	/** FEN_001 opens once to keep the device, then again: unlocked (its gate has put plane 2). */
	GWDFFEN_001 ouvrir() throws Exception
	{
		GWDFFEN_001 fenetre = demarrage.lancer();
		fenetre.mWD_BAKUP_IMEI.setValeur(appareil);
		fenetre.ferme(true, true, null);
		demarrage.messages.clear();
		GWDFFEN_001 ouverte = demarrage.lancer();
		demarrage.attendre(() -> ouverte.getProp(EWDPropriete.PROP_PLAN).getInt() == 2, 1000);
		return ouverte;
	}

	/** The first column of the first row of a query on the HF stand-in (values as parameters). */
	static String valeur(String requete, Object... valeurs) throws Exception
	{
		Properties compte = new Properties();
		compte.setProperty("user", "quaveren");
		compte.setProperty("password", "quaveren");
		try (Connection cnx = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + System.getProperty("hf.serveur", "localhost:3316") + "/quaveren", compte);
				PreparedStatement ordre = cnx.prepareStatement(requete))
		{
			for (int i = 0; i < valeurs.length; i++) ordre.setObject(i + 1, valeurs[i]);
			ResultSet r = ordre.executeQuery();
			return r.next() ? r.getString(1) : null;
		}
	}

	/** The next activity started, built as the system would (null: none started). */
	static Activity suivante() throws Exception
	{
		Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) return null;
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** The rows that a looper shows on screen, once the UI thread has drawn what the code gave them (-1 before). */
	static int lignesAffichees(WDZoneRepetee zr)
	{
		if (!Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle()) return -1;
		return ((ViewGroup) ((ViewGroup) zr.getCompPrincipal()).getChildAt(0)).getChildCount();
	}

	/** The view under the one given that shows that text (null: none). */
	static View vue(View vue, String texte)
	{
		if (vue instanceof TextView && ((TextView) vue).getText().toString().trim().equals(texte)) return vue;
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			View trouvee = vue(((ViewGroup) vue).getChildAt(i), texte);
			if (trouvee != null) return trouvee;
		}
		return null;
	}

	/** The texts shown under a view. */
	static String textes(View vue)
	{
		if (vue.getVisibility() != View.VISIBLE) return "";
		StringBuilder textes = new StringBuilder(vue instanceof TextView ? ((TextView) vue).getText() + "\n" : "");
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			textes.append(textes(((ViewGroup) vue).getChildAt(i)));
		}
		return textes.toString();
	}

	/** The base of a job's test: a subscribed device before it, the app stopped after it. */
	public abstract static class Job
	{
		protected Abonne abonne;

		@Before
		public void demarrer() throws Exception
		{
			abonne = new Abonne();
		}

		@After
		public void arreter()
		{
			abonne.demarrage.arreter();
		}
	}
}

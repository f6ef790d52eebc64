package com.quaveren.eaglelinq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import com.quaveren.eaglelinq.wdgen.GWDCPCOL_DNSZone;
import com.quaveren.eaglelinq.wdgen.GWDCSTConfigInfra;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;
import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

import fr.pcsoft.wdjava.core.WDObjet;
import stubs.push.PushStandIn;
import stubs.ws.ServeurPushStandIn;

/**
 * Runs the app behind its configuration step (shared GUIDE, "Hidden strings"): the launcher runs as
 * it does, but the DNS configuration step (GWDCPCOL_DNSZone.fWD_recupererConfigInfraDNS_Android)
 * answers with the web-service stand-in's address, so the start-up goes on as written (WSAdresse, the
 * web-service client, the HF password, the device identity, push) and the project opens FEN_001.
 * A test class using it carries the line
 * {@code @Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)}.
 *
 * <p>Stand-ins: the HF server (stubs/hf/start.sh, once a run), the push service (once a run, its address
 * as push.url) and a web service of its own for each start. Each dialog shown is read into
 * {@link #messages} and answered with its first button, also while it waits on the UI thread.</p>
 */
public class Demarrage
{
	/** The class that holds the configuration step (its package is instrumented for the shadow). */
	public static final String CONFIGURATION = "com.quaveren.eaglelinq.wdgen.GWDCPCOL_DNSZone";

	/** The HF server: hf.serveur when a run names one (a server of its own, started on that port), else the stand-in's. */
	private static final String SERVEUR_HF = System.getProperty("hf.serveur", "localhost:3316");
	private static final String ADRESSE_HF = "jdbc:mariadb://" + SERVEUR_HF + "/quaveren";
	private static String adresseWS;

	/** The configuration step answers with the stand-ins' addresses. */
	@Implements(value = GWDCPCOL_DNSZone.class, isInAndroidSdk = false)
	public static class ShadowDNSZone
	{
		@Implementation
		protected static WDObjet fWD_recupererConfigInfraDNS_Android()
		{
			GWDCSTConfigInfra configuration = new GWDCSTConfigInfra();
			configuration.mWD_sURL_WS.setValeur(adresseWS);
			configuration.mWD_sURL_QLM.setValeur(adresseWS.substring(0, adresseWS.indexOf('/', "http://".length()) + 1));
			return configuration;
		}
	}

	public final ServeurPushStandIn ws;
	public final List<String> messages = new ArrayList<>();
	/** Called on each dialog before it is answered (a run that shows the screens prints it). */
	public java.util.function.Consumer<Dialog> avantReponse = dialogue -> {};
	private volatile boolean actif = true;
	public Activity lanceur;
	public Activity activite;
	/** What drives FEN_001's activity (its configuration changes). */
	public org.robolectric.android.controller.ActivityController<? extends Activity> controleur;

	public Demarrage() throws Exception
	{
		if (System.getProperty("hf.demarre") == null)
		{
			ProcessBuilder hf = new ProcessBuilder("bash", "stubs/hf/start.sh").inheritIO();
			String port = SERVEUR_HF.substring(SERVEUR_HF.indexOf(':') + 1);
			hf.environment().put("HF_PORT", port);
			if (!port.equals("3316")) hf.environment().put("HF_DATADIR", "/tmp/eaglelinq-hf-" + port);
			if (hf.start().waitFor() != 0) throw new IllegalStateException("stubs/hf/start.sh");
			System.setProperty("hf.demarre", "1");
		}
		// The JDBC driver as this class loader sees it (another test may have left it registered under another one).
		try
		{
			java.sql.DriverManager.getDriver(ADRESSE_HF);
		}
		catch (java.sql.SQLException e)
		{
			java.sql.DriverManager.registerDriver(new org.mariadb.jdbc.Driver());
		}
		if (System.getProperty("push.url") == null)
		{
			System.setProperty("push.url", new PushStandIn(0).getUrl());
		}
		ws = new ServeurPushStandIn(0, System.getProperty("push.url"));
		adresseWS = ws.getUrl();
		// A dialog shown by code on the UI thread waits there for its answer (a nested message loop):
		// the answer comes through the UI thread's queue, asked from here.
		Handler principal = new Handler(Looper.getMainLooper());
		Thread veilleur = new Thread(() -> {
			while (actif)
			{
				principal.post(this::repondre);
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		}, "dialogues");
		veilleur.setDaemon(true);
		veilleur.start();
	}

	/** A row put into the HF stand-in (values as parameters); gives its generated id. */
	public static long sql(String requete, Object... valeurs) throws Exception
	{
		Properties compte = new Properties();
		compte.setProperty("user", "quaveren");
		compte.setProperty("password", "quaveren");
		try (Connection cnx = new org.mariadb.jdbc.Driver().connect(ADRESSE_HF, compte);
				PreparedStatement ordre = cnx.prepareStatement(requete, java.sql.Statement.RETURN_GENERATED_KEYS))
		{
			for (int i = 0; i < valeurs.length; i++) ordre.setObject(i + 1, valeurs[i]);
			ordre.executeUpdate();
			java.sql.ResultSet cle = ordre.getGeneratedKeys();
			return cle.next() ? cle.getLong(1) : 0;
		}
	}

	/** Runs the launcher until the project has opened FEN_001 and its activity shows; gives the window. */
	public GWDFFEN_001 lancer() throws Exception
	{
		lanceur = Robolectric.buildActivity(GWDPIB_Folio_Mobile.WDLanceur.class).setup().get();
		Intent[] demarree = new Intent[1];
		attendre(() -> (demarree[0] = activiteDemarree()) != null || lanceur.isFinishing(), 3000);
		if (demarree[0] == null) throw new IllegalStateException("FEN_001 is not opened: " + messages);
		controleur = Robolectric.buildActivity(Class.forName(demarree[0].getComponent().getClassName()).asSubclass(Activity.class), demarree[0]).setup();
		activite = controleur.get();
		attendre(lanceur::isFinishing, 1000);
		return GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001;
	}

	/** The next activity of the app started (those outside it, such as the permission request, are passed). */
	private static Intent activiteDemarree()
	{
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && intent.getComponent() == null)
		{
		}
		return intent;
	}

	/**
	 * Runs the UI thread while the WL thread works (10 ms a turn, at most n turns), until the
	 * condition holds; each dialog shown is answered.
	 */
	public void attendre(BooleanSupplier condition, int n) throws InterruptedException
	{
		for (int i = 0; i < n && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** On the UI thread: each dialog shown is read into messages and answered with its first button. */
	private void repondre()
	{
		for (Dialog dialogue : new ArrayList<>(ShadowDialog.getShownDialogs()))
		{
			if (actif && dialogue.isShowing() && dialogue instanceof AlertDialog)
			{
				avantReponse.accept(dialogue);
				TextView message = dialogue.findViewById(android.R.id.message);
				messages.add(message == null ? "" : message.getText().toString());
				if (((AlertDialog) dialogue).getButton(DialogInterface.BUTTON_POSITIVE) != null) ((AlertDialog) dialogue).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				else dialogue.dismiss();
			}
		}
	}

	/** The stand-ins of this start stop (the push service stays for the run). */
	public void arreter()
	{
		actif = false;
		ws.stop();
	}
}

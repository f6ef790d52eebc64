package com.quaveren.eaglelinq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * The README's start command (not a test: it runs only when named, `-Dtest=StartScreen`, or behind the start-up's
 * configuration step `-Dtest=StartScreen#behindConfiguration`). It runs the
 * launcher activity under Robolectric as a user would: each activity it starts is shown, each dialog is
 * read then answered with its first button. Every screen is printed (the window, its plane, the visible
 * controls with their texts, the dialog or toast) and saved as target/start-N.png, until the program ends or
 * its screen stays the same for about 3 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen
{
	private int ecrans;
	private String affiche = "";

	@Test
	public void run() throws Exception
	{
		parcourir();
	}

	/**
	 * The second form (-Dtest=StartScreen#behindConfiguration): the start-up's configuration step answers with
	 * the stand-ins' addresses (Demarrage), so the start-up goes on and the project opens FEN_001.
	 */
	@Test
	@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
	public void behindConfiguration() throws Exception
	{
		Demarrage demarrage = new Demarrage();
		// A dialog that waits on the UI thread (the window's init code) is answered by the harness: shown first.
		demarrage.avantReponse = dialogue -> {
			try
			{
				montrer(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.activity, dialogue);
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		};
		try
		{
			parcourir();
		}
		finally
		{
			demarrage.arreter();
		}
	}

	private void parcourir() throws Exception
	{
		Activity lanceur = Robolectric.buildActivity(Class.forName("com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile$WDLanceur").asSubclass(Activity.class)).setup().get();
		Activity activite = lanceur;
		// Until the program ends, or its screen stays the same for about 3 s.
		for (int stable = 0; stable < 300; stable++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			Intent demarree = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (demarree != null && demarree.getComponent() == null)
			{
				System.out.print("  started outside the app: " + demarree + "\n\n");
			}
			else if (demarree != null)
			{
				activite = Robolectric.buildActivity(Class.forName(demarree.getComponent().getClassName()).asSubclass(Activity.class), demarree).setup().get();
			}
			Dialog dialogue = ShadowDialog.getLatestDialog();
			boolean avecDialogue = dialogue != null && dialogue.isShowing();
			if (montrer(activite, avecDialogue ? dialogue : null))
			{
				stable = 0;
			}
			if (avecDialogue)
			{
				if (dialogue instanceof AlertDialog && ((AlertDialog) dialogue).getButton(DialogInterface.BUTTON_POSITIVE) != null) ((AlertDialog) dialogue).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				else dialogue.dismiss();
			}
			else if (demarree == null && activite.isFinishing() && lanceur.isFinishing()) break;
		}
		System.out.println("The program " + (lanceur.isFinishing() && activite.isFinishing() ? "has ended." : "runs on."));
	}

	/** Prints the screen (the activity, the dialog shown over it) and saves it, when it changed. */
	private boolean montrer(Activity activite, Dialog dialogue) throws Exception
	{
		String ecran = ecran(activite) + (dialogue != null ? "  dialog:\n" + controles(dialogue.getWindow().getDecorView(), "    ") : "")
				+ (ShadowToast.getLatestToast() != null ? "  toast: " + ShadowToast.getTextOfLatestToast() + "\n" : "");
		if (ecran.equals(affiche))
		{
			return false;
		}
		affiche = ecran;
		String image = "target/start-" + (++ecrans) + ".png";
		capture(dialogue != null ? dialogue.getWindow().getDecorView() : activite.getWindow().getDecorView(), image);
		System.out.print(ecran + "  screenshot: " + image + "\n\n");
		return true;
	}

	/** The activity, its window and plane, and its visible controls. */
	private static String ecran(Activity activite)
	{
		String fenetre = "";
		if (activite instanceof WDActivite)
		{
			fenetre = " window " + ((WDActivite) activite).getFenetre().getNomFenetre() + ", plane " + ((WDActivite) activite).getFenetre().getProp(EWDPropriete.PROP_PLAN).getInt();
		}
		return "== " + activite.getClass().getName() + fenetre + (activite.isFinishing() ? " (finishing)" : "") + "\n" + controles(activite.getWindow().getDecorView(), "  ");
	}

	private static String controles(View vue, String marge)
	{
		if (vue.getVisibility() != View.VISIBLE) return "";
		StringBuilder s = new StringBuilder();
		if (vue instanceof TextView && ((TextView) vue).getText().length() > 0) s.append(marge).append(vue.getClass().getSimpleName()).append(" \"").append(((TextView) vue).getText()).append("\"\n");
		else if (!(vue instanceof ViewGroup)) s.append(marge).append(vue.getClass().getSimpleName()).append('\n');
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			s.append(controles(((ViewGroup) vue).getChildAt(i), marge));
		}
		return s.toString();
	}

	private static void capture(View vue, String fichier) throws Exception
	{
		if (vue.getWidth() == 0 || vue.getHeight() == 0) return;
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		try (FileOutputStream sortie = new FileOutputStream(fichier))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
	}
}

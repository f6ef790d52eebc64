package fr.pcsoft.wdjava.core.application;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import logging.Logger;

/**
 * The application's launcher activity (the project's nested WDLanceur). It shows the splash screen
 * that the project describes (wdgen.WDSplashScreenGen), then, on the thread of the WL code, creates
 * the project that e() names, hands it to the application (AppContextHolder), runs its start-up
 * (ApplicationBase.initialize: collections, then the project's init code) and opens its first window.
 *
 * <p>The WL code runs on its own thread, not on the UI thread: it may reach the network, and its
 * dialogs wait for the user while the UI thread shows them. When the code ends the program
 * (FinProgramme), the application is no longer started and nothing more is opened.</p>
 */
public abstract class WDAbstractLanceur extends Activity
{
	/** The class of the project to start. */
	public abstract Class<? extends WDProjet> e();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		AppContextHolder.start(this);
		error.UncaughtExceptionReporter.install();
		IWDSplashScreen splash = getSplashScreen(e());
		if (splash != null)
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(creerVueSplash(splash));
		}
		new Thread(this::demarrer, "WL").start();
	}

	/** The splash screen of the project: the class WDSplashScreenGen beside the project class. */
	private static IWDSplashScreen getSplashScreen(Class<?> classeProjet)
	{
		try
		{
			return (IWDSplashScreen) Class.forName(classeProjet.getPackage().getName() + ".WDSplashScreenGen").getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	private View creerVueSplash(IWDSplashScreen splash)
	{
		FrameLayout vue = new FrameLayout(this);
		if (splash.getCouleurFond() != -1)
		{
			vue.setBackgroundColor(couleur(splash.getCouleurFond()));
		}
		if (splash.getIdImageFond() != 0)
		{
			ImageView fond = new ImageView(this);
			fond.setImageResource(splash.getIdImageFond());
			fond.setScaleType(splash.getModeAffichageImageFond() == 2 ? ImageView.ScaleType.CENTER_CROP
					: splash.getModeAffichageImageFond() == 1 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
			vue.addView(fond, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		LinearLayout textes = new LinearLayout(this);
		textes.setOrientation(LinearLayout.VERTICAL);
		textes.setGravity(Gravity.CENTER);
		if (splash.getIdLogo() != 0)
		{
			ImageView logo = new ImageView(this);
			logo.setImageResource(splash.getIdLogo());
			textes.addView(logo);
		}
		for (int id : new int[] {splash.getIdNomApplication(), splash.getIdMessageChargement(), splash.getIdInfoVersion()})
		{
			if (id != 0)
			{
				TextView texte = new TextView(this);
				texte.setText(id);
				texte.setTextColor(couleur(splash.getCouleurLibelle()));
				texte.setGravity(Gravity.CENTER);
				textes.addView(texte);
			}
		}
		if (splash.isAvecAnimationChargement())
		{
			textes.addView(new ProgressBar(this));
		}
		vue.addView(textes, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return vue;
	}

	/** A WL colour (red in the low byte, blue in the high one) as an Android one. */
	private static int couleur(int rvb)
	{
		return Color.rgb(rvb & 0xFF, (rvb >> 8) & 0xFF, (rvb >> 16) & 0xFF);
	}

	/** The start-up, on the WL code's thread. */
	private void demarrer()
	{
		AppContextHolder application = AppContextHolder.instance;
		try
		{
			WDProjet projet = e().getDeclaredConstructor().newInstance();
			application.setProject(projet);
			projet.declarerRessources();
			demanderPermissions(projet);
			projet.initialize();
			if (application.isStarted())
			{
				projet.ouvre(WDAbstractFenetre.TypeOuverture.NON_MODALE, projet.getNomPremiereFenetre());
				runOnUiThread(this::finish);
			}
		}
		catch (Throwable e)
		{
			if (application.isStarted())
			{
				Logger.error("Echec du lancement de l'application", e);
				application.quit(false);
			}
		}
	}

	/** A launch from a quick action: its procedure runs once the project has started (ShortcutManager). */
	@Override
	protected void onPostCreate(Bundle etat)
	{
		super.onPostCreate(etat);
		if (app.shortcut.ShortcutManager.ACTION_APP_SHORTCUT.equals(getIntent().getAction()))
		{
			app.shortcut.ShortcutManager.getInstance().handleShortcutIntent(getIntent());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] resultats)
	{
		fr.pcsoft.wdjava.core.application.permission.PermissionManager.reponseRecue();
	}

	/** Asks the user for the permissions granted at run time (notifications on Android 13+). */
	private void demanderPermissions(WDProjet projet)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && projet.getPermissions().contains(Manifest.permission.POST_NOTIFICATIONS)
				&& checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
		{
			runOnUiThread(() -> requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 0));
		}
	}
}

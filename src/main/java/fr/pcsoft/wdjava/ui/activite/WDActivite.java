package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The activity of a window (the nested WDActiviteFenetre of a generated window): when created it
 * opens its window and shows it; when it ends, the window is closed.
 */
public abstract class WDActivite extends Activity
{
	public abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		AppContextHolder.instance.activity = this;
		WDFenetre fenetre = getFenetre();
		android.view.View vue = fenetre.ouvrir(this);
		if (fenetre.isAvecAscenseurAuto())
		{
			ScrollView defilement = new ScrollView(this);
			defilement.addView(vue);
			vue = defilement;
		}
		setContentView(vue);
		fenetre.appliquerFenetreAndroid(getWindow());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AppContextHolder.instance.activity = this;
	}

	@Override
	protected void onDestroy()
	{
		WDFenetre fenetre = getFenetre();
		if (isFinishing() && fenetre.getActivite() == this)
		{
			fenetre.fermee(true);
		}
		super.onDestroy();
	}
}

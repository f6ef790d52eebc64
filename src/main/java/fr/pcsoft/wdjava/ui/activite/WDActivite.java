package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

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
		getFenetre().activity_onCreate(this, etat);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AppContextHolder.instance.activity = this;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] resultats)
	{
		fr.pcsoft.wdjava.core.application.permission.a_2.reponseRecue();
	}

	@Override
	protected void onDestroy()
	{
		if (isFinishing())
		{
			getFenetre().activity_onDestroy(this);
		}
		super.onDestroy();
	}
}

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

	/** The window's listeners are told (a listener may remove itself meanwhile). */
	@Override
	protected void onPause()
	{
		super.onPause();
		for (app.activity.ActivityCallbacks ecouteur : new java.util.ArrayList<>(getFenetre().ecouteursActivite))
		{
			ecouteur.onPause(this);
		}
	}

	/** The result goes to the window's listeners, then to the application's relay (capture, gallery...). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		for (app.activity.ActivityCallbacks ecouteur : new java.util.ArrayList<>(getFenetre().ecouteursActivite))
		{
			ecouteur.onActivityResult(this, requestCode, resultCode, data);
		}
		AppContextHolder.instance.onActivityResult(this, requestCode, resultCode, data);
	}

	/** A window that blocks touches (a_2.setBloqueTouchEvent) takes them without handing them on. */
	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent evenement)
	{
		return getFenetre().isBloqueTouchEvent() || super.dispatchTouchEvent(evenement);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] resultats)
	{
		fr.pcsoft.wdjava.core.application.permission.a_2.reponseRecue();
	}

	/** The window's menu fills the options menu; an option chosen runs its code. */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu)
	{
		if (getFenetre().menu == null)
		{
			return super.onCreateOptionsMenu(menu);
		}
		getFenetre().menu.remplir(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item)
	{
		for (app.activity.ActivityCallbacks ecouteur : getFenetre().ecouteursActivite)
		{
			ecouteur.onSelectOption(this, item);
		}
		return getFenetre().menu != null && getFenetre().menu.selectionner(item) || super.onOptionsItemSelected(item);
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

package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import app.activity.ActivityController;
import app.activity.ActivityInsetsListener;
import app.activity.ActivityLifecycle;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The activity of a window (the nested WDActiviteFenetre of a generated window): each of its
 * events goes through the activity dispatcher (ActivityLifecycle), which hands it on to its window:
 * when created it opens its window and shows it; when it ends, the window is closed.
 */
public abstract class WDActivite extends Activity implements ActivityController
{
	public abstract WDFenetre getFenetre();

	/** Its window (getFenetre). */
	public WDFenetre d()
	{
		return getFenetre();
	}

	/** dispatchRestart sets it, so the next start doesn't tell the window again. */
	private boolean redemarree;

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		AppContextHolder.instance.activity = this;
		ActivityLifecycle.dispatchCreate(this, etat);
		if (!isFinishing())
		{
			findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new ActivityInsetsListener(this));
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ActivityLifecycle.dispatchStart(this);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		ActivityLifecycle.dispatchRestart(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AppContextHolder.instance.activity = this;
		ActivityLifecycle.dispatchResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ActivityLifecycle.dispatchPause(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		ActivityLifecycle.dispatchStop(this);
	}

	/** The result goes to the window's listeners, then to the application's relay (capture, gallery...). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ActivityLifecycle.dispatchActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		ActivityLifecycle.dispatchNewIntent(this, intent);
	}

	@Override
	public void onConfigurationChanged(Configuration configuration)
	{
		super.onConfigurationChanged(configuration);
		ActivityLifecycle.dispatchConfigChange(this, configuration);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent evenement)
	{
		return ActivityLifecycle.dispatchKeyDown(this, keyCode, evenement);
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		ActivityLifecycle.dispatchLowMemory(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle etat)
	{
		super.onSaveInstanceState(etat);
		ActivityLifecycle.dispatchSaveInstanceState(this, etat);
	}

	/** A window that blocks touches (WDAbstractFenetre.setBloqueTouchEvent) takes them without handing them on. */
	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent evenement)
	{
		return getFenetre().isBloqueTouchEvent() || super.dispatchTouchEvent(evenement);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] resultats)
	{
		fr.pcsoft.wdjava.core.application.permission.PermissionManager.reponseRecue();
	}

	/** The window's menu fills the options menu; an option chosen runs its code. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return ActivityLifecycle.dispatchCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		return ActivityLifecycle.dispatchPrepareOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return ActivityLifecycle.dispatchOptionsItemSelected(this, item);
	}

	@Override
	protected void onDestroy()
	{
		ActivityLifecycle.destroyActivity(this);
		super.onDestroy();
	}

	/** Its window's listeners are told before it ends (a closing transition). */
	@Override
	public void finish()
	{
		for (app.activity.ActivityCallbacks ecouteur : new java.util.ArrayList<>(getFenetre().ecouteursActivite))
		{
			ecouteur.onFinish(this);
		}
		super.finish();
	}

	/** The window's view keeps clear of the system bars that the insets give (edge to edge). */
	public static void applyWindowInsets(WDActivite activite, View vue, WindowInsets insets)
	{
		View contenu = activite.getFenetre().getVue();
		if (contenu != null && !activite.getFenetre().isSystemBarTransparent())
		{
			android.graphics.Insets barres = insets.getInsets(WindowInsets.Type.systemBars());
			contenu.setPadding(barres.left, barres.top, barres.right, barres.bottom);
		}
	}

	/** A window feature asked before its content is set (the platform's feature numbers). */
	public boolean requestFeature(int feature)
	{
		return requestWindowFeature(feature);
	}

	// ---- ActivityController: the activity's own part of each event, before its window's ----

	@Override
	public WDActivite getActivity()
	{
		return this;
	}

	/** Shows the options menu when the window has one. */
	@Override
	public boolean createOptionsMenu(Menu menu)
	{
		return getFenetre().menu != null;
	}

	@Override
	public boolean prepareOptionsMenu(Menu menu)
	{
		return super.onPrepareOptionsMenu(menu);
	}

	/** An item the activity takes itself (none): the window's menu gets it. */
	@Override
	public boolean selectOption(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean dispatchKey(int keyCode, KeyEvent evenement)
	{
		return super.onKeyDown(keyCode, evenement);
	}

	@Override
	public boolean isStarted()
	{
		return redemarree;
	}

	@Override
	public void setStarted(boolean started)
	{
		redemarree = started;
	}

	@Override
	public void close()
	{
		finish();
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent intent)
	{
	}

	@Override
	public void handleConfigChange(Configuration configuration)
	{
	}

	@Override
	public void handleNewIntent(Intent intent)
	{
		setIntent(intent);
	}

	@Override
	public void onStartComplete()
	{
	}

	@Override
	public void pauseState()
	{
	}

	@Override
	public void prepareCreate(Bundle bundle)
	{
	}

	@Override
	public void prepareDestroy()
	{
	}

	@Override
	public void prepareResume()
	{
	}

	@Override
	public void prepareStart()
	{
	}

	@Override
	public void prepareStop()
	{
	}

	@Override
	public void release()
	{
	}

	@Override
	public void saveInstanceState(Bundle bundle)
	{
	}

	@Override
	public void trimMemory()
	{
	}
}

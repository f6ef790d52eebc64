/*
 * Gives every ActivityCallbacks event an empty body, so a subclass overrides only the events it
 * needs. One example is onFinish, which WDActivite.finish calls on each listener of its window
 * before the activity ends.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import app.activity.ActivityCallbacks;

/** A listener of a window's activity that does nothing: a listener overrides the events it takes. */
public abstract class WDActivityListener implements ActivityCallbacks
{
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {}

	/**
	 * Returning false means this listener does not take the back press.
	 */
	public boolean onBackPressed()
	{
		return false;
	}

	public void onConfigurationChanged(Activity activity, Configuration configuration) {}

	public void onCreate(Activity activity, Bundle bundle) {}

	public void onDestroy(Activity activity) {}

	public void onFinish(Activity activity) {}

	public void onLowMemory(Activity activity) {}

	public void onNewIntent(Activity activity, Intent intent) {}

	public void onPause(Activity activity) {}

	public void onResume(Activity activity) {}

	public void onSaveInstanceState(Activity activity, Bundle bundle) {}

	public void onSelectOption(Activity activity, MenuItem menuItem) {}

	public void onStart(Activity activity) {}

	public void onStop(Activity activity) {}
}

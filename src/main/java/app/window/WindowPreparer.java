package app.window;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Prepares a window's activity before its content is set (ActivityLifecycle.dispatchCreate). */
public final class WindowPreparer
{
	private WindowPreparer()
	{
	}

	/** A window of a dark template, or in night mode when it doesn't ignore it, shows on the dark theme. */
	public static void prepare(Activity activite, WDFenetre fenetre)
	{
		if (fenetre.isGabaritSombre() || (AppContextHolder.instance.modeNuit && !fenetre.isIgnoreModeNuit()))
		{
			activite.setTheme(android.R.style.Theme_DeviceDefault);
		}
	}
}

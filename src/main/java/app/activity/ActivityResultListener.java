package app.activity;

import fr.pcsoft.wdjava.ui.activite.WDActivityListener;

/**
 * A window's activity listener that takes the activity's results (WDActivite.onActivityResult hands
 * them to the window's listeners); a subclass overrides onActivityResult.
 */
public abstract class ActivityResultListener extends WDActivityListener
{
	/** The subclasses pass 0; nothing reads it. */
	public ActivityResultListener(int options)
	{
	}
}

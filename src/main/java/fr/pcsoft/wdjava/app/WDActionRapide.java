package fr.pcsoft.wdjava.app;

import android.os.PersistableBundle;

import fr.pcsoft.wdjava.core.WDObjet;

import app.shortcut.ShortcutManager;
import androidx.core.content.pm.ShortcutInfoCompat;

/**
 * The WL quick action type: a launcher shortcut of the application (its id, labels, rank, notes,
 * image, and the procedure it runs).
 */
public class WDActionRapide extends WDObjet
{
	public String shortcutId = "";
	public String shortLabel = "";
	public String longLabel = "";
	public int rank = 0;
	public String notes = "";
	public String procedureName = "";
	public WDObjet image = null;

	public WDActionRapide()
	{
	}

	/** The quick action a published shortcut holds. */
	public WDActionRapide(ShortcutInfoCompat shortcut)
	{
		shortcutId = shortcut.getId();
		shortLabel = String.valueOf(shortcut.getShortLabel());
		longLabel = shortcut.getLongLabel() == null ? "" : String.valueOf(shortcut.getLongLabel());
		rank = shortcut.getRank();
		PersistableBundle extras = shortcut.getExtras();
		if (extras != null)
		{
			notes = extras.getString(ShortcutManager.EXTRA_APP_SHORTCUT_NOTES, "");
			procedureName = extras.getString(ShortcutManager.EXTRA_APP_SHORTCUT_PROC_NAME, "");
		}
	}

	public String getShortcutId()
	{
		return shortcutId;
	}

	public String getShortLabel()
	{
		return shortLabel;
	}

	public String getLongLabel()
	{
		return longLabel;
	}

	public int getRank()
	{
		return rank;
	}

	public String getNotes()
	{
		return notes;
	}

	public String getProcedureName()
	{
		return procedureName;
	}

	public WDObjet getImage()
	{
		return image;
	}
}

package app.actionbar;

import androidx.appcompat.widget.Toolbar;

import app.color.ColorValue;

/** A window's action bar (WDFenetre.getActionBar), as its sliding menus set it up. */
public interface ActionBar
{
	/** A bar of the window's own design (the sliding menu then has no toggle on it). */
	boolean isBarrePersonnalisee();

	boolean isUseTextColorForIcons();

	ColorValue getTextColor();

	/** What its navigation button does (3: goes up). */
	int getNavigationButtonAction();

	Toolbar getToolbar();

	void setDisplayHomeAsUpEnabled(boolean enabled);

	void setDisplayShowHomeEnabled(boolean enabled);
}

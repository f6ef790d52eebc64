package fr.pcsoft.wdjava.ui.menu;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.color.ColorValue;
import font.FontSpec;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import ui.ChildControl;

/**
 * A menu of a window (its action bar menu) or of a control: its options, given to the Android
 * menu that shows it; choosing an option runs the option's selection code.
 */
public class WDMenuContextuel extends ChildControl
{
	private final List<WDOptionMenu> options = new ArrayList<>();
	private String titre = "";

	public void ajouterMenu(WDOptionMenu option)
	{
		option.setConteneurMenu(this);
		options.add(option);
	}

	public List<WDOptionMenu> getOptions()
	{
		return options;
	}

	public void setTitreMenu(String titre)
	{
		this.titre = titre;
	}

	public String getTitreMenu()
	{
		return titre;
	}

	/** Whether the menu is the window's action bar menu. */
	public boolean isModeActionBar()
	{
		return false;
	}

	/** Puts the visible options into the Android menu (id: the option's index). */
	public void remplir(Menu menu)
	{
		menu.clear();
		for (int i = 0; i < options.size(); i++)
		{
			WDOptionMenu option = options.get(i);
			if (!option.isVisible())
			{
				continue;
			}
			MenuItem item = menu.add(Menu.NONE, i, option.getNumero(), option.getLibelle());
			item.setEnabled(option.isActive());
			item.setCheckable(option.isCochee());
			item.setChecked(option.isCochee());
			item.setShowAsAction(option.isAffichageDansActionBar() ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
			if (!option.getImage().isEmpty())
			{
				item.setIcon(WDChampImage.chargerImage(option.getImage()));
			}
		}
	}

	/** The Android menu's item was chosen: its option's code runs; whether it was one of ours. */
	public boolean selectionner(MenuItem item)
	{
		int i = item.getItemId();
		if (i < 0 || i >= options.size())
		{
			return false;
		}
		options.get(i).selectionner();
		return true;
	}

	// ---- the designer's description: no effect here ----

	public void setStyleOptionRepos(ColorValue texte, ColorValue fond, FontSpec police)
	{
	}

	public void setStyleOptionSurvol(ColorValue texte, ColorValue fond, FontSpec police)
	{
	}

	@Override
	public boolean isMenuContextuel()
	{
		return true;
	}
}

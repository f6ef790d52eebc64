package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import app.actionbar.ActionBar;
import app.activity.ActivityCallbacks;
import app.color.ColorValue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * A window of the project (wdgen.GWDFFEN_*): WDAbstractFenetre with what a window that fills its activity
 * describes. Its title, background and system bar colour, and whether screenshots are allowed,
 * apply to its activity; the rest of its description is the designer's and has no effect here.
 */
public abstract class WDFenetre extends WDAbstractFenetre implements FenetreBase
{
	private int couleurBarreSysteme;
	private boolean avecCouleurBarreSysteme;
	private boolean copieEcranAutorisee = true;
	private final List<ui.slidemenu.SlideMenu> slidingMenus = new ArrayList<>();
	private ui.slidemenu.MenuManager gestionnaireMenus;
	/** Told of the activity's events (an option chosen). */
	public final List<ActivityCallbacks> ecouteursActivite = new ArrayList<>();

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public String getNomGabarit()
	{
		return "";
	}

	public String getNomPalette()
	{
		return "";
	}

	/** The layout forced by the window (0: the one that fits the device). */
	public int getSurchargeAgencement()
	{
		return 0;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isGabaritSombre()
	{
		return false;
	}

	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public boolean isMaximisee()
	{
		return false;
	}

	public void setCouleurBarreSysteme(ColorValue couleur)
	{
		couleurBarreSysteme = couleur.getArgb();
		avecCouleurBarreSysteme = !couleur.isTransparent();
	}

	public void setCopieEcranAutorisee(boolean autorisee)
	{
		copieEcranAutorisee = autorisee;
	}

	/**
	 * A window without a title bar has none in its activity; one with automatic scrolling scrolls
	 * in it; its settings apply to the activity's window.
	 */
	@Override
	public void activity_onCreate(WDActivite activite, Bundle etat)
	{
		if (!isAvecBarreDeTitre())
		{
			activite.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		super.activity_onCreate(activite, etat);
		if (isAvecAscenseurAuto())
		{
			ScrollView defilement = new ScrollView(activite);
			activite.setContentView(defilement);
			defilement.addView(getVue());
		}
		Window fenetre = activite.getWindow();
		if (avecCouleurBarreSysteme && Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
		{
			fenetre.setStatusBarColor(couleurBarreSysteme);
		}
		if (!copieEcranAutorisee)
		{
			fenetre.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		if (!slidingMenus.isEmpty())
		{
			// Its sliding menus slide over its content (SlidingMenuLayout).
			View contenu = ((ViewGroup) activite.findViewById(android.R.id.content)).getChildAt(0);
			gestionnaireMenus = slidingMenus.get(0).createLayout(slidingMenus.get(0).getPosition(), this);
			gestionnaireMenus.attach(activite, contenu, 0);
			for (ui.slidemenu.SlideMenu menu : slidingMenus)
			{
				gestionnaireMenus.showMenu(menu);
			}
			gestionnaireMenus.setWindow(this);
		}
	}

	/** What shows its sliding menus (null before its activity, or without one). */
	public ui.slidemenu.MenuManager getGestionnaireMenus()
	{
		return gestionnaireMenus;
	}

	/** Its action bar: none (action bar mode 0). */
	public ActionBar getActionBar()
	{
		return null;
	}

	public void ajouterEcouteurActivite(ActivityCallbacks ecouteur)
	{
		ecouteursActivite.add(ecouteur);
	}

	public void supprimerEcouteurActivite(ActivityCallbacks ecouteur)
	{
		ecouteursActivite.remove(ecouteur);
	}

	public boolean isSystemBarTransparent()
	{
		return false;
	}

	/** The height of the system's status bar, in pixels. */
	public int getHauteurBarreSysteme()
	{
		android.content.res.Resources res = getActivite().getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}

	public boolean isMaterialDesign()
	{
		return true;
	}

	// The designer's description: kept by the designer, no effect on the window here.

	public void setType(int type)
	{
	}

	public void setBulle(String bulle)
	{
	}

	public void ajouterSlidingMenu(WDObjet menu, int cote)
	{
		slidingMenus.add((ui.slidemenu.SlideMenu) menu);
	}

	public void setCurseurSouris(int curseur)
	{
	}

	public void setCouleur(ColorValue couleur)
	{
	}

	/** Whether the window shows in the dark theme (its configuration's night mode). */
	public boolean isDark()
	{
		android.content.Context c = getActivite() != null ? getActivite() : fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context;
		return (c.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
	}

	public void setCouleurTexteAutomatique(ColorValue couleur)
	{
	}

	public void setAgencementEnEdition(int agencement)
	{
	}

	public void setVisibleInitial(boolean visible)
	{
	}

	public void setPositionFenetre(int position)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
	}

	public void setAncrageAuContenu(int ancrage)
	{
	}

	// ---- its activity's events (app.activity.ActivityLifecycle hands them on) ----

	/** Shown with the system's status bar (system bar mode 1). */
	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	/** With an action bar of its own: none (action bar mode 0). */
	public boolean isAvecActionBarExt()
	{
		return false;
	}

	/** Its activity's window draws with hardware acceleration (its caller sets the window's flag). */
	public void setHardwareAccelerated()
	{
	}

	/** Its listeners, each told in turn (a listener may remove itself meanwhile). */
	private List<ActivityCallbacks> ecouteurs()
	{
		return new ArrayList<>(ecouteursActivite);
	}

	/** Its listeners are told, then the window closes with its activity. */
	@Override
	public void activity_onDestroy(WDActivite activite)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onDestroy(activite);
		}
		super.activity_onDestroy(activite);
	}

	public void activity_onStart(WDActivite activite)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onStart(activite);
		}
	}

	public void activity_onResume(WDActivite activite)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onResume(activite);
		}
	}

	public void activity_onPause(WDActivite activite)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onPause(activite);
		}
	}

	public void activity_onStop(WDActivite activite)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onStop(activite);
		}
	}

	public void activity_onNewIntent(WDActivite activite, android.content.Intent intent)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onNewIntent(activite, intent);
		}
	}

	/** Its layout follows the screen, then its listeners are told. */
	public void activity_OnConfigurationChanged(android.content.res.Configuration configuration)
	{
		getAgencementManager().updateCurrentIndex();
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onConfigurationChanged(getActivite(), configuration);
		}
	}

	public void activity_onActivityResult(WDActivite activite, int requestCode, int resultCode, android.content.Intent data)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onActivityResult(activite, requestCode, resultCode, data);
		}
	}

	public void activity_onLowMemory(WDActivite activite)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onLowMemory(activite);
		}
	}

	public void activity_onSaveInstanceState(WDActivite activite, Bundle etat)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onSaveInstanceState(activite, etat);
		}
	}

	/** The window's menu fills the options menu. */
	public void activity_onCreateOptionsMenu(WDActivite activite, android.view.Menu menu)
	{
		if (this.menu != null)
		{
			this.menu.remplir(menu);
		}
	}

	public void activity_onPrepareOptionsMenu(WDActivite activite, android.view.Menu menu)
	{
	}

	/** An option chosen: the listeners are told, then the option of the window's menu runs its code. */
	public boolean activity_onOptionsItemSelected(WDActivite activite, android.view.MenuItem item)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			ecouteur.onSelectOption(activite, item);
		}
		return menu != null && menu.selectionner(item);
	}

	/** The back key: a listener may take it (an open sliding menu); else the window's activity ends, and the window with it. */
	public boolean activity_backPressed(android.view.KeyEvent evenement)
	{
		for (ActivityCallbacks ecouteur : ecouteurs())
		{
			if (ecouteur.onBackPressed())
			{
				return true;
			}
		}
		if (getActivite() != null)
		{
			getActivite().finish();
		}
		return true;
	}

	/** A key that is the call letter of a control shown (as a virtual key, KeyCodeMapper) clicks it. */
	public boolean traiterLettreAppel(android.view.KeyEvent evenement)
	{
		int touche = app.scheduling.KeyCodeMapper.toVirtualKey(evenement.getKeyCode());
		for (WDObjet champ : getChamps())
		{
			if (touche > 0 && champ instanceof app.binding2.BorderedView controle && controle.getLettreAppel() == touche && controle.isAffiche())
			{
				return controle.getCompPrincipal().performClick();
			}
		}
		return false;
	}
}

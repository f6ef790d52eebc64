package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeAvecFI;

@RunWith(RobolectricTestRunner.class)
public class FenetreInterneTest
{
	/** A window with an internal window control showing FI_Essai. */
	public static class Fenetre extends WDAbstractFenetre
	{
		final WDChampFenetreInterne cfi = new WDChampFenetreInterne();

		@Override
		public void initialiserObjet()
		{
			cfi.setFenetre(this);
			cfi.setNom("CFI_Essai");
			cfi.setFenetreInterne("FI_Essai");
			cfi.setTailleInitiale(100, 50);
			cfi.terminerInitialisation();
		}

		@Override
		public WDProjet getProjet()
		{
			return null;
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return null;
		}
	}

	/**
	 * The internal window builder loads the control's internal window when its window opens: it
	 * opens once, shows in the control, has that window above it, and closes with it.
	 */
	@Test
	public void theControlShowsItsInternalWindowLoadedByTheBuilder()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		Fenetre fenetre = new Fenetre();
		activite.setContentView(fenetre.ouvrir(activite));
		GWDFIFI_Essai fi = (GWDFIFI_Essai) fenetre.cfi.getFenetreInterne();
		assertEquals(1, fi.inits);
		assertSame(fi.getVue(), ((ViewGroup) fenetre.cfi.getCompPrincipal()).getChildAt(0));
		assertSame(fenetre, fi.getFenetreParente());
		fenetre.fermee(false);
		assertFalse(fi.estOuverte());
	}

	/** A window with a looper whose rows show FI_Essai, as a chat control's conversation does. */
	public static class FenetreZR extends Fenetre
	{
		final WDZoneRepeteeAvecFI zr = new WDZoneRepeteeAvecFI();

		@Override
		public void initialiserObjet()
		{
			zr.setFenetre(this);
			zr.setNom("ZR_Essai");
			zr.setTailleInitiale(100, 100);
			cfi.setFenetre(this);
			cfi.setNom("CFI_Essai");
			cfi.setFenetreInterne("FI_Essai");
			cfi.setTailleInitiale(100, 50);
			zr.ajouterChamp("CFI_Essai", cfi);
			zr.terminerInitialisation();
		}
	}

	/** Each row shown loads an internal window of its own, and the looper's listener is told of each. */
	@Test
	public void aLooperTellsItsListenerOfTheInternalWindowOfEachRow()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		FenetreZR fenetre = new FenetreZR();
		activite.setContentView(fenetre.ouvrir(activite));
		List<WDFenetreInterne> chargees = new ArrayList<>();
		fenetre.zr.setIWLoadListener(chargees::add);
		fenetre.zr.ajouterLigne(new WDObjet[0]);
		fenetre.zr.ajouterLigne(new WDObjet[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, chargees.size());
		assertNotSame(chargees.get(0), chargees.get(1));
		assertTrue(chargees.get(1).estOuverte());
		assertEquals("FI_Essai", chargees.get(0).getNomFenetre());
	}

	/** A window whose left sliding menu is FI_Essai (also the current window of the popup and bottom sheet tests). */
	public static class FenetreMenu extends WDFenetre
	{
		public static FenetreMenu ouverte;
		final WDSlidingMenu menu = new WDSlidingMenu();

		@Override
		public void initialiserObjet()
		{
			menu.setFenetre(this);
			menu.setFenetreInterne("FI_Essai");
			menu.setParamSlidingMenu(0, true, 0);
			menu.terminerInitialisation();
			ajouterSlidingMenu(menu, 0);
		}

		@Override
		public WDProjet getProjet()
		{
			return null;
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return null;
		}

		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			public WDFenetre getFenetre()
			{
				return ouverte;
			}
		}
	}

	/**
	 * The window's content still shows in the drawer layout; the sliding menu is a closed drawer
	 * of it, and shown, its internal window slides over the content.
	 */
	@Test
	public void theSlidingMenuOpensItsInternalWindowInADrawer()
	{
		AppContextHolder.instance.context = org.robolectric.RuntimeEnvironment.getApplication();
		FenetreMenu.ouverte = new FenetreMenu();
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		Robolectric.buildActivity(FenetreMenu.WDActiviteFenetre.class).setup();
		WDSlidingMenu menu = FenetreMenu.ouverte.menu;
		View tiroir = (View) menu.getUIComp();
		assertTrue(FenetreMenu.ouverte.getVue().isShown());
		assertFalse(menu.isVisible());
		assertEquals(View.GONE, tiroir.getVisibility());
		menu.setVisible(true);
		assertTrue(menu.isVisible());
		assertEquals(View.VISIBLE, tiroir.getVisibility());
		assertSame(menu.getFenetreInterne().getVue(), ((ViewGroup) tiroir).getChildAt(0));
		assertSame(FenetreMenu.ouverte.getVue().getRootView(), tiroir.getRootView());
		assertTrue(tiroir.getLayoutParams().width > 0);
		menu.setVisible(false);
		assertFalse(menu.isVisible());
	}
}

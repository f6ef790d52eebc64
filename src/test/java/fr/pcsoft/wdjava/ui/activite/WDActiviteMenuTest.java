/*
 * Builds a test window's activity with Robolectric and checks two things. Creating the window must
 * run its label's init code. The option of its context menu, placed in the activity's options
 * menu, must run its selection code when chosen. Both record into the static evenements list, in
 * the order they run.
 */
package fr.pcsoft.wdjava.ui.activite;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

@RunWith(RobolectricTestRunner.class)
public class WDActiviteMenuTest
{
	/**
	 * Static because the window and its anonymous controls are built outside the test method. It
	 * is never cleared, so the exact-list assertions hold only while no other code adds to it.
	 */
	static final List<String> evenements = new ArrayList<>();

	public static class Fenetre extends WDFenetre
	{
		@Override
		public void initialiserObjet()
		{
			// init is overridden to record that the window ran its control's initialisation code.
			WDLibelle libelle = new WDLibelle()
			{
				@Override
				public void init()
				{
					evenements.add("init");
				}
			};
			libelle.setFenetre(this);
			libelle.setNom("LIB_Info");
			libelle.terminerInitialisation();
			ajouter("LIB_Info", libelle);
			WDMenuContextuel menu = new WDMenuContextuel();
			// The overridden selectionOptionMenu records that the option was chosen.
			WDOptionMenu option = new WDOptionMenu(true)
			{
				@Override
				public void selectionOptionMenu()
				{
					evenements.add("option");
				}
			};
			option.setLibelle("Préférences");
			option.activerEcouteurSelectionMenu();
			menu.ajouterMenu(option);
			// The menu is attached to the window; the test then expects the activity to show its
			// option as the first item of the options menu.
			ajouterMenuContextuel(menu);
		}

		@Override
		public WDProjet getProjet()
		{
			// This window needs neither a project nor an ensemble, so both return null.
			return null;
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return null;
		}

		public static class Activite extends WDActivite
		{
			/**
			 * Built once when the Activite class loads, so every activity instance shows this same
			 * window.
			 */
			static final Fenetre FENETRE = new Fenetre();

			@Override
			public WDFenetre getFenetre()
			{
				return FENETRE;
			}
		}
	}

	/** A window opened runs its controls' init code; its menu's option chosen in the activity runs its code. */
	@Test
	public void laFenetreInitialiseSesChampsEtSonMenuRepond()
	{
		// A project is set before the activity is built; the one from WDAbstractLanceurTest is
		// used.
		fr.pcsoft.wdjava.core.application.AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		Fenetre.Activite activite = Robolectric.buildActivity(Fenetre.Activite.class).setup().get();
		assertEquals(List.of("init"), evenements);
		// A PopupMenu supplies a real Menu object for onCreateOptionsMenu to fill.
		android.view.Menu menu = new android.widget.PopupMenu(activite, activite.getWindow().getDecorView()).getMenu();
		activite.onCreateOptionsMenu(menu);
		// Item 0 is the "Préférences" option. Choosing it must call its selectionOptionMenu.
		activite.onOptionsItemSelected(menu.getItem(0));
		assertEquals(List.of("init", "option"), evenements);
	}
}

/*
 * Builds a window of four single-line entry fields, starts an activity showing it, and checks that
 * TabOrderCache lists their names in tab order. Two fields carry tab numbers 1 and 2; the other
 * two carry 0 and differ only by altitude. Fenetre.FENETRE is the one window that both the test
 * and the Activite use, so the cache reads the very fields the activity set up. Asking again with
 * the same arguments gives back the same cache. Asking with another second argument builds a new
 * cache and clears the old one's owner.
 */
package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/** The tab order of a window: its numbered fields by number, then the others by altitude. */
@RunWith(RobolectricTestRunner.class)
public class TabOrderCacheTest
{
	public static class Fenetre extends WDFenetre
	{
		/**
		 * Created once with the class. Activite.getFenetre hands it back, so the activity built in
		 * the test initialises this window and the test can query it.
		 */
		static final Fenetre FENETRE = new Fenetre();

		/**
		 * Each field is tied to this window and given its name, tab number and altitude before
		 * terminerInitialisation, then added under the same name. Tab number 0 marks a field that
		 * falls after the numbered ones.
		 */
		private void champ(String nom, int numTab, int altitude)
		{
			WDChampSaisieSimple champ = new WDChampSaisieSimple();
			champ.setFenetre(this);
			champ.setNom(nom);
			champ.setNumTab(numTab);
			champ.setAltitude(altitude);
			champ.terminerInitialisation();
			ajouter(nom, champ);
		}

		@Override
		public void initialiserObjet()
		{
			// Declared out of the expected order, so the listing can only match by sorting: SAI_Un
			// (1), SAI_Deux (2), then SAI_Bas (altitude 1) before SAI_Haut (altitude 2).
			champ("SAI_Haut", 0, 2);
			champ("SAI_Deux", 2, 0);
			champ("SAI_Bas", 0, 1);
			champ("SAI_Un", 1, 0);
		}

		@Override
		public WDProjet getProjet()
		{
			return AppContextHolder.instance.getProject();
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return null;
		}

		public static class Activite extends WDActivite
		{
			@Override
			public WDFenetre getFenetre()
			{
				return FENETRE;
			}
		}
	}

	@Test
	public void theWindowsFieldsInTabOrder()
	{
		// Set before the activity is built, since getProjet reads the project back from
		// AppContextHolder.
		AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
		Robolectric.buildActivity(Fenetre.Activite.class).setup();
		TabOrderCache cache = TabOrderCache.getInstance(Fenetre.FENETRE, 1, false);
		List<String> noms = new ArrayList<>();
		for (int i = 0; i < cache.getCount(); i++)
		{
			noms.add(cache.getName(i));
		}
		assertEquals(List.of("SAI_Un", "SAI_Deux", "SAI_Bas", "SAI_Haut"), noms);
		// Same window and same arguments, so the cached instance is reused rather than rebuilt.
		assertSame(cache, TabOrderCache.getInstance(Fenetre.FENETRE, 1, false));
		// Another order asked: the cache is rebuilt and the former one emptied.
		assertEquals("SAI_Haut", TabOrderCache.getInstance(Fenetre.FENETRE, 2, false).getName(3));
		assertNull(cache.getOwner());
	}
}

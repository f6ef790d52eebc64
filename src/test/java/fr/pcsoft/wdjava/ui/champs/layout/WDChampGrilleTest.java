package fr.pcsoft.wdjava.ui.champs.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityIntents;
import app.wd.collection.RaltaTecBase;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

@RunWith(RobolectricTestRunner.class)
public class WDChampGrilleTest
{
	private WDChampGrille grille;

	/** A grid as a window describes it: two columns, one row, an edit control in the first cell. */
	@Before
	public void decrire()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		ActivityIntents.currentActivity = activite;
		grille = new WDChampGrille();
		grille.setNom("GRI_Tableau");
		grille.ajouterColonne(0, 100, 0, 0, 0);
		grille.ajouterColonne(0, 100, 0, 0, 0);
		grille.ajouterLigne(0, 40, 0, 0, 0);
	}

	private static String pourTout(RaltaTecBase lignes)
	{
		StringBuilder vues = new StringBuilder();
		IWDParcours parcours = lignes.P0(lignes.Y(), null, null, null, null, false, false);
		while (parcours.testParcours())
		{
			vues.append(((WDChampGrille.GridLine) parcours.getVariableParcours()).index);
		}
		return vues.toString();
	}

	/**
	 * Rows added and inserted by the program get a cell per column; the rows are a WL collection
	 * (..Occurrence, FOR EACH, indexing [column][row]) that follows them; a cell holds a control.
	 */
	@Test
	public void lignesAjouteesInsereesSupprimeesEtCellulesAvecChamps()
	{
		WDChampGrille.WDCelluleGrille cellule = grille.new WDCelluleGrille();
		cellule.setParamCellule(0, 0, 1, 1);
		grille.ajouterCellule(cellule);
		WDChampSaisieSimple saisie = new WDChampSaisieSimple();
		saisie.setNom("SAI_Nom");
		cellule.ajouterChamp(saisie);
		assertSame(cellule.getCellView(), saisie.getCompConteneur().getParent());
		assertSame(saisie, grille.getElement("SAI_Nom", false));

		grille.addDynamicRow();
		grille.insertDynamicRow(0);
		RaltaTecBase lignes = (RaltaTecBase) grille.getProp(EWDPropriete.PROP_LIGNEGRILLE);
		assertEquals(3, lignes.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("012", pourTout(lignes));
		assertEquals(5, grille.gridLayout.getChildCount());
		// the described row moved down under the inserted one
		assertSame(cellule, grille.get(1).get(2));
		assertEquals("GRI_Tableau[2,1]", cellule.getName());

		grille.removeRow(0);
		assertEquals(2, lignes.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("01", pourTout(lignes));
		assertSame(cellule, grille.get(1).get(1));
		assertEquals(3, grille.gridLayout.getChildCount());
	}

	/**
	 * The placing of the cells is the runtime's native layout computation, absent here: shown in a
	 * window, the grid logs that and stays up.
	 */
	@Test
	public void afficheeSansCalculNatifDeMiseEnPage()
	{
		grille.addDynamicRow();
		ActivityIntents.currentActivity.setContentView(grille.getCompConteneur());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(grille.gridLayout.isAttachedToWindow());
	}

	/** The cells of a removed row are gone: where one stood, no cell is found any more. */
	@Test
	public void lesCellulesDUneLigneSupprimeeDisparaissent()
	{
		grille.insertDynamicRow(0);
		grille.removeRow(0);
		assertNull(grille.getCellule(0, 1));
		assertEquals(0, grille.cellules.size());
	}

	/** Rows and columns change through the grid alone: the collections refuse the WL functions. */
	@Test
	public void lesCollectionsSontEnLectureSeule()
	{
		RaltaTecBase colonnes = (RaltaTecBase) grille.getProp(EWDPropriete.PROP_COLONNEGRILLE);
		assertEquals(2, colonnes.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertThrows(WDException.class, () -> colonnes.t(new WDEntier4(1)));
		assertThrows(WDException.class, () -> grille.setProp(EWDPropriete.PROP_LIGNEGRILLE, colonnes));
		assertEquals(2, colonnes.getNbElementTotal());
	}
}

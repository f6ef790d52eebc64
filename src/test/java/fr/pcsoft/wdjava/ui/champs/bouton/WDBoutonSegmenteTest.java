/*
 * Robolectric test of a segmented button built the way generated window code builds one. A
 * subclass's initialiserObjet names the button and adds option objects, and each option sets its
 * caption in its own initialiserObjet. Tests click the option views and read the value back. In
 * single selection the value is the clicked option's 1-based rank. In multiple selection it is one
 * "1" or "0" per option.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityIntents;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@RunWith(RobolectricTestRunner.class)
public class WDBoutonSegmenteTest
{
	/** A segmented button as a window's generated code describes it: its options are its inner classes. */
	static class GWDBTN_Periode extends WDBoutonSegmente
	{
		/**
		 * Records the value each time the modification code runs, so the tests can count the runs.
		 */
		final List<Integer> modifications = new ArrayList<>();

		/**
		 * A non-static inner class, nested inside the button the way generated code nests options.
		 */
		class GWDOption extends WDOptionBoutonSegmente
		{
			private final String libelle;

			GWDOption(String libelle)
			{
				this.libelle = libelle;
			}

			@Override
			public void initialiserObjet()
			{
				// The caption given to the constructor is applied only when the option is
				// initialised.
				setLibelle(libelle);
			}
		}

		@Override
		public void initialiserObjet()
		{
			setNom("BTN_Periode");
			// The order of the options added here is the order of the views and of the ranks.
			ajouterOption(new GWDOption("Jour"));
			ajouterOption(new GWDOption("Semaine"));
			ajouterOption(new GWDOption("Mois"));
		}

		@Override
		public void modification()
		{
			modifications.add(getValeur().getInt());
		}
	}

	@Before
	public void ouvrir()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		// currentActivity is set to the same Activity as the context holder.
		ActivityIntents.currentActivity = activite;
	}

	/** Clicking an option selects it alone: the value is its rank and the control's modification code runs. */
	@Test
	public void optionClickedSelectsAndRunsModification()
	{
		GWDBTN_Periode bouton = new GWDBTN_Periode();
		// Nothing is built until initialiserObjet runs; it is called by hand here, in place of the
		// window opening.
		bouton.initialiserObjet();
		WDBoutonSegmente.SegmentView vue = bouton.getView();
		assertEquals(3, vue.getChildCount());
		assertEquals("Semaine", ((TextView) vue.getChildAt(1)).getText().toString());
		// Before any click the value is 1, the first option.
		assertEquals(1, bouton.getValeur().getInt());

		// View index 1 gives value 2: views are counted from 0, ranks from 1.
		vue.getChildAt(1).performClick();
		assertEquals(2, bouton.getValeur().getInt());
		assertEquals(2, bouton.getProp(EWDPropriete.PROP_VALEUR).getInt());
		assertEquals(List.of(2), bouton.modifications);
		assertTrue(vue.getChildAt(1).isSelected());
		assertFalse(vue.getChildAt(0).isSelected());
		// The clicked option's own value is true.
		assertTrue(bouton.options.get(1).getValeur().getBoolean());

		// the option already selected: nothing changes, the code doesn't run again
		vue.getChildAt(1).performClick();
		assertEquals(List.of(2), bouton.modifications);
	}

	/** Several selected options: the value is one '1' or '0' per option; setting it selects by position; -1 selects none. */
	@Test
	public void multipleSelectionValue()
	{
		GWDBTN_Periode bouton = new GWDBTN_Periode();
		// Mode 0 is set before initialiserObjet, so the options are built in the mode this test
		// uses for several selections.
		bouton.setModeSelection(0);
		bouton.initialiserObjet();
		bouton.getView().getChildAt(0).performClick();
		bouton.getView().getChildAt(2).performClick();
		// Clicking the first and third views gives "101", one character per option in order.
		assertEquals("101", bouton.getValeur().getString());
		// "01" is shorter than the number of options; the position past its end is cleared, giving
		// "010".
		bouton.setValeur(new WDChaine("01"));
		assertEquals("010", bouton.getValeur().getString());
		// Back in single selection, -1 selects none and reads back as -1.
		bouton.setModeSelection(1);
		bouton.setValeur(new WDEntier4(-1));
		assertEquals(-1, bouton.getValeur().getInt());
	}
}

package fr.pcsoft.wdjava.ui.champs.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityIntents;
import display.ListControlBase;
import font.FontSpec;
import font.StaticFont;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@RunWith(RobolectricTestRunner.class)
public class WDChampRouleauTest
{
	/** A wheel as a window's generated code describes it, with its modification codes. */
	static class GWDROU_Jour extends WDChampRouleau
	{
		final List<Integer> modifications = new ArrayList<>();
		int finsDeModification;

		@Override
		public void modification()
		{
			modifications.add(getValeur().getInt());
		}

		@Override
		public void trtFinModification()
		{
			finsDeModification++;
		}
	}

	private Activity activite;

	@Before
	public void ouvrir()
	{
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		ActivityIntents.currentActivity = activite;
	}

	private GWDROU_Jour decrire()
	{
		GWDROU_Jour rouleau = new GWDROU_Jour();
		rouleau.setNom("ROU_Jour");
		rouleau.setContenuInitial("Lundi\r\nMardi\r\nMercredi");
		rouleau.terminerInitialisation();
		activite.setContentView(rouleau.getCompConteneur());
		// ..HauteurLigne: the host's fonts measure no height, the rows get theirs
		rouleau.setPropInternal(EWDPropriete.PROP_HAUTEURLIGNE, new WDEntier4(30));
		return rouleau;
	}

	/**
	 * Turning the wheel to an element selects it: each element passed runs the modification code,
	 * the end of the turn the end-of-modification code; the value is the element's rank.
	 */
	@Test
	public void turningSelectsTheValue()
	{
		GWDROU_Jour rouleau = decrire();
		assertEquals(1, rouleau.getValeur().getInt());

		rouleau.wheel.selectItem(2, true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(3, rouleau.getValeur().getInt());
		assertEquals("Mercredi", rouleau.getPropInternal(EWDPropriete.PROP_VALEURAFFICHEE).getString());
		assertEquals(List.of(2, 3), rouleau.modifications);
		assertEquals(1, rouleau.finsDeModification);
		assertEquals(3, rouleau.getProp(EWDPropriete.PROP_VALEUR).getInt());

		// the code sets the value: the wheel shows it, no modification code runs
		rouleau.setValeur(new WDEntier4(2));
		assertEquals(1, rouleau.wheel.getSelectedIndex());
		assertEquals(List.of(2, 3), rouleau.modifications);
	}

	/** A finger that grabs the turning wheel holds it: the turn ends when the finger lets go, not before. */
	@Test
	public void grabbedWheelEndsItsTurnOnRelease()
	{
		GWDROU_Jour rouleau = decrire();
		rouleau.wheel.selectItem(2, true);
		rouleau.wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		rouleau.wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 70, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, rouleau.finsDeModification);

		rouleau.wheel.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 70, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, rouleau.finsDeModification);
	}

	/** An element with its own font is drawn with it; the elements drawn after it keep the wheel's font. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void elementFontStaysWithItsElement()
	{
		GWDROU_Jour rouleau = decrire();
		StaticFont police = new StaticFont("", FontSpec.BOLD, 30, FontSpec.UNIT_DP, 1F, 0F);
		rouleau.model.insertItem(new ListControlBase.Item("Dimanche", null)
		{
			@Override
			public StaticFont getFont()
			{
				return police;
			}
		}, 1);
		// the width the wheel asks for is measured with its elements' font
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		rouleau.wheel.measure(spec, spec);
		int largeur = rouleau.wheel.getMeasuredWidth();

		rouleau.wheel.layout(0, 0, 100, 150);
		rouleau.wheel.draw(new Canvas(Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888)));
		rouleau.wheel.forceLayout();
		rouleau.wheel.measure(spec, spec);
		assertEquals(largeur, rouleau.wheel.getMeasuredWidth());
	}

	/** Adding, moving and deleting elements keeps the selected element selected. */
	@Test
	public void listFunctionsKeepTheSelection()
	{
		GWDROU_Jour rouleau = decrire();
		rouleau.setValeur(new WDEntier4(2));
		rouleau.insererElement("Dimanche", 1);
		assertEquals(3, rouleau.getValeur().getInt());
		rouleau.supprimerElementA(1, false);
		assertEquals("Mardi", rouleau.getPropInternal(EWDPropriete.PROP_VALEURAFFICHEE).getString());
		rouleau.deplacerLigne(0, 2, false);
		assertEquals("Mardi\r\nMercredi\r\nLundi", rouleau.getPropInternal(EWDPropriete.PROP_CONTENU).getString());
		assertEquals(1, rouleau.getValeur().getInt());
		rouleau.supprimerTout();
		assertEquals(-1, rouleau.getValeur().getInt());
	}
}

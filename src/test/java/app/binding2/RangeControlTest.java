package app.binding2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometre;

/** The range control's rules, through the slider (WDPotentiometre), which is one. */
@RunWith(RobolectricTestRunner.class)
public class RangeControlTest
{
	@Test
	public void theValueStaysWithinTheBoundsAndTheSliderShowsIt()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		WDPotentiometre potar = new WDPotentiometre();
		potar.setParamPotar(10, 60, 1, false, 0, false);
		potar.setValeur(new WDEntier4(150));
		assertEquals(60, potar.getInt());
		SeekBar curseur = (SeekBar) potar.getCompPrincipal();
		assertEquals(50, curseur.getProgress());
		potar.setValeur(new WDEntier4(-3));
		assertEquals(10, potar.getInt());
		// Crossed bounds collapse the minimum onto the maximum, and the value follows them.
		potar.setValeur(new WDEntier4(40));
		potar.setMinValue(80);
		assertEquals(60, potar.getMinValue());
		assertEquals(60, potar.getInt());
		// The initial value becomes the value; a reset comes back to it.
		potar.setMinValue(0);
		potar.setValeurInitiale(20);
		potar.setValeur(new WDEntier4(55));
		potar.raz(false);
		assertEquals(20, potar.getInt());
		assertEquals(20, curseur.getProgress());
	}
}

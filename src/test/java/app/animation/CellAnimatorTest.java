package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.ui.champs.layout.WDCellule;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampDisposition;

/** A cell of a layout control animated to a new size. */
@RunWith(RobolectricTestRunner.class)
public class CellAnimatorTest
{
	/**
	 * In a vertical layout the cell's height grows from its laid-out height to the target, fading in,
	 * the layout adapting its size; then the end action runs.
	 */
	@Test
	public void cellGrowsToItsSize()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().visible().get();
		WDChampDisposition disposition = new WDChampDisposition(activite, 1);
		activite.setContentView(disposition.getVue(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		new WDCellule(disposition, 80, 20);
		WDCellule cellule = new WDCellule(disposition, 80, 0);
		shadowOf(Looper.getMainLooper()).idle();
		int[] fins = new int[1];
		CellAnimator animateur = new CellAnimator(cellule, 60, () -> fins[0]++, true, 300);
		animateur.enableAdaptSize();
		animateur.start();
		// Halfway (the frames here run as fast as the clock goes).
		animateur.setCurrentPlayTime(150);
		float alpha = cellule.getCellView().getAlpha();
		assertTrue(alpha > 0f && alpha < 1f && cellule.getCellHeight() > 0 && cellule.getCellHeight() < 60);
		assertEquals(0, fins[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60, cellule.getCellHeight());
		assertEquals(80, cellule.getCellWidth());
		assertEquals(1f, cellule.getCellView().getAlpha(), 0f);
		assertEquals(80, disposition.getVue().getLayoutParams().height);
		assertEquals(1, fins[0]);
	}

	/** Side by side (mode 0) the width is animated, from the cell's laid-out width, and without fading the cell stays opaque. */
	@Test
	public void sideBySideItsWidthShrinks()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().visible().get();
		WDChampDisposition disposition = new WDChampDisposition(activite, 0);
		activite.setContentView(disposition.getVue());
		WDCellule cellule = new WDCellule(disposition, 90, 40);
		shadowOf(Looper.getMainLooper()).idle();
		CellAnimator animateur = new CellAnimator(cellule, 30, () -> {}, false, 300);
		animateur.start();
		animateur.setCurrentPlayTime(150);
		assertTrue(cellule.getCellWidth() < 90 && cellule.getCellWidth() > 30);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30, cellule.getCellWidth());
		assertEquals(40, cellule.getCellHeight());
		assertEquals(1f, cellule.getCellView().getAlpha(), 0f);
	}
}

/*
 * Checks chart controls by drawing them off-screen with Robolectric's native graphics and counting
 * pixels. Each test builds a WDChampGraphe through graphe(), which sets the chart type, one
 * labelled point per value and the values of series 0. It then renders the control with draw()
 * into a 300 by 300 bitmap and counts pixels of a point or series colour. The colour's alpha byte
 * is forced to FF so it can match the opaque pixels getPixel returns. Assertions compare counts by
 * ratios and lower bounds, not exact values.
 */
package fr.pcsoft.wdjava.ui.champs.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.chart.ChartBinder;
import app.chart.ChartModel;
import app.chart.ChartValueList;
import chart.ChartType;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WDChampGrapheTest
{
	@Before
	public void setUp()
	{
		// Runs before each test, so every control created afterwards sees the Robolectric
		// application as the shared context.
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
	}

	/** The control's view drawn into a 300 x 300 bitmap. */
	static Bitmap draw(WDChampGraphe graphe)
	{
		View vue = graphe.getCompPrincipal();
		// Without an exact measure and a layout the view would keep a zero size and draw nothing
		// into the bitmap.
		vue.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		vue.layout(0, 0, 300, 300);
		Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		return image;
	}

	/** The number of pixels of that colour in the control's drawing. */
	static int countPixels(WDChampGraphe graphe, int argb)
	{
		Bitmap image = draw(graphe);
		int n = 0;
		// Scans all 90000 pixels of the 300 by 300 drawing.
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				if (image.getPixel(x, y) == argb)
					n++;
		return n;
	}

	static WDChampGraphe graphe(ChartType type, double... valeurs)
	{
		WDChampGraphe graphe = new WDChampGraphe();
		ChartModel model = graphe.getModel();
		// The type is set before the points and axes are built from the model.
		model.config.chartType = type;
		// One label per value, so two values give the points P0 and P1.
		String[] libelles = new String[valeurs.length];
		for (int i = 0; i < valeurs.length; i++)
			libelles[i] = "P" + i;
		model.setPoints(new ChartValueList(model, libelles));
		// Axes are rebuilt after the points are set and before any value is added.
		model.rebuildAxes();
		for (double v : valeurs)
			model.addValue(0, Integer.MIN_VALUE, v, false);
		return graphe;
	}

	@Test
	public void pieChartDrawsEachSliceInItsPointColour()
	{
		WDChampGraphe graphe = graphe(ChartType.PIE, 25, 75);
		ChartModel model = graphe.getModel();
		// A pie colours each point, so the slices are counted with the colours of points 0 and 1;
		// 25 against 75 gives a slice about three times larger.
		int petite = countPixels(graphe, model.getColorAt(0).getArgb() | 0xFF000000);
		int grande = countPixels(graphe, model.getColorAt(1).getArgb() | 0xFF000000);
		assertTrue("slices drawn: " + petite + ", " + grande, petite > 100 && grande > 2 * petite);
	}

	@Test
	public void barChartDrawsEachValueAsABarOfItsHeight()
	{
		// The bars at -10 and 30 have heights in a ratio of 3, so the right bar's pixel count
		// should fall between 2.5 and 3.5 times the left one.
		WDChampGraphe graphe = graphe(ChartType.BAR, -10, 30);
		Bitmap image = draw(graphe);
		int couleur = graphe.getModel().getColorAt(0).getArgb() | 0xFF000000;
		int gauche = 0, droite = 0;
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				if (image.getPixel(x, y) == couleur)
				{
					// Splits the width at its middle, where the first point's bar lies to the
					// left.
					if (x < 150)
						gauche++;
					else
						droite++;
				}
		assertTrue("bars drawn: " + gauche + ", " + droite, gauche > 100 && droite > 2.5 * gauche && droite < 3.5 * gauche);
	}

	@Test
	public void seriesBoundToAnArrayIsFilledFromItWhenDrawn()
	{
		// No values are passed; series 0 gets its values from the array bound below.
		WDChampGraphe graphe = graphe(ChartType.PIE);
		WDTableauSimple tableau = new WDTableauSimple(1, new int[] {0}, 0, 16, 0);
		tableau.ajoute(new WDChaineU("25"));
		tableau.ajoute(new WDChaineU("75"));
		ChartModel model = graphe.getModel();
		model.points.setValues(new String[] {"A", "B"});
		model.getSeries(0, true).setBinder(ChartBinder.create(graphe, 3, tableau));
		// Drawing is what fills the series from the array, so the value check at 115 comes after
		// countPixels.
		int petite = countPixels(graphe, model.getColorAt(0).getArgb() | 0xFF000000);
		int grande = countPixels(graphe, model.getColorAt(1).getArgb() | 0xFF000000);
		assertEquals(75, model.getSeries(0, false).getValueAt(1), 0);
		assertTrue("slices drawn: " + petite + ", " + grande, petite > 100 && grande > 2 * petite);
	}

	@Test
	public void seriesOnTheSecondaryAxisIsDrawnInThePlot()
	{
		WDChampGraphe graphe = graphe(ChartType.LINE, 10, 20, 30);
		ChartModel model = graphe.getModel();
		// Series 1 is moved to the secondary axis before its values, which are ten times those of
		// series 0, are added.
		model.setSecondaryAxis(1, true);
		for (double v : new double[] {300, 100, 200})
			model.addValue(1, Integer.MIN_VALUE, v, false);
		// getColor takes the series colour, unlike getColorAt, which takes a point's colour.
		int ligne = countPixels(graphe, model.getColor(1).getArgb() | 0xFF000000);
		assertTrue("secondary series drawn: " + ligne, ligne > 100);
	}

	@Test
	public void lineOfMorePointsThanFitIsDrawnUpToItsLastValue()
	{
		// There are 200 points for 300 pixels, all at 10 except the last at 100. Only the rise to
		// the last value can reach the rows above 150, so pixels there show that the line is drawn
		// to its end.
		double[] valeurs = new double[200];
		java.util.Arrays.fill(valeurs, 10);
		valeurs[199] = 100;
		WDChampGraphe graphe = graphe(ChartType.LINE, valeurs);
		Bitmap image = draw(graphe);
		int couleur = graphe.getModel().getColor(0).getArgb() | 0xFF000000;
		int haut = 0;
		for (int y = 0; y < 150; y++)
			for (int x = 0; x < 300; x++)
				if (image.getPixel(x, y) == couleur)
					haut++;
		assertTrue("line drawn in the upper half: " + haut, haut > 20);
	}
}

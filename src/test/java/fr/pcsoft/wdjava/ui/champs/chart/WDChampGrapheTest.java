package fr.pcsoft.wdjava.ui.champs.chart;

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

import app.chart.ChartModel;
import app.chart.ChartValueList;
import chart.ChartType;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WDChampGrapheTest
{
	@Before
	public void setUp()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
	}

	/** The control's view drawn into a bitmap: the number of pixels of each colour. */
	static int countPixels(WDChampGraphe graphe, int argb)
	{
		View vue = graphe.getCompPrincipal();
		vue.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		vue.layout(0, 0, 300, 300);
		Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		int n = 0;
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
		model.config.chartType = type;
		String[] libelles = new String[valeurs.length];
		for (int i = 0; i < valeurs.length; i++)
			libelles[i] = "P" + i;
		model.setPoints(new ChartValueList(model, libelles));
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
		int petite = countPixels(graphe, model.getColorAt(0).getArgb() | 0xFF000000);
		int grande = countPixels(graphe, model.getColorAt(1).getArgb() | 0xFF000000);
		assertTrue("slices drawn: " + petite + ", " + grande, petite > 100 && grande > 2 * petite);
	}
}

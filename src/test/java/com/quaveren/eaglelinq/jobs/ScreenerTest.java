/*
 * Holds balayer, a synthetic finger fling that NavigationTest also uses, and one test of the
 * screener's zoom. The test stores three curves with a tiny PNG, one with an old day stamp and two
 * dated today, and opens the screener from the sliding menu. It zooms the first row shown, flings
 * to the next row and back, and expects a toast when flinging before the first row. Closing the
 * zoom must leave the repeater's selection on the row reached.
 */
package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Job 8: the screener's curves since the working day before the last, a row zoomed (plane 3), swiped to the next and back, a toast at the first, closed on the row reached. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class ScreenerTest extends Abonne.Job
{
	/** A fling of the finger from x1 to x2 on the view. */
	static void balayer(View vue, float x1, float x2)
	{
		// All events share the down time t, and each later event is 10 ms apart, so the gesture
		// lasts 50 ms.
		long t = SystemClock.uptimeMillis();
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 50, 0));
		// Four moves at fifths of the way: from 250 to 20 they land at 204, 158, 112 and 66, with
		// y fixed at 50.
		for (int i = 1; i <= 4; i++) vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, 50, 0));
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, 50, 0));
	}

	@Test
	public void uneCourbeZoomeeSeBalaieVersLaSuivanteEtRevient() throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 4x4 bitmap compressed to PNG gives valid image bytes for the Courbe blob.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// The nanoTime suffix makes the symbols differ between runs, so rows left by earlier runs
		// are not mistaken for these.
		String aujourdhui = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), suffixe = "-" + (System.nanoTime() % 100000);
		// The row with the old day stamp falls outside the screener's range; the check below
		// expects "!1" first.
		Demarrage.sql("INSERT INTO EL_Graphique (Symbol, DayStamp, Courbe) VALUES (?, ?, ?)", "!0" + suffixe, "20200102", png.toByteArray());
		Demarrage.sql("INSERT INTO EL_Graphique (Symbol, DayStamp, Courbe) VALUES (?, ?, ?)", "!1" + suffixe, aujourdhui, png.toByteArray());
		Demarrage.sql("INSERT INTO EL_Graphique (Symbol, DayStamp, Courbe) VALUES (?, ?, ?)", "!2" + suffixe, aujourdhui, png.toByteArray());
		GWDFFEN_001 fenetre = abonne.ouvrir();
		Abonne.vue((View) WDSlidingMenu.getMenu(fenetre, 0).getUIComp(), "Screener Actions").performClick();
		WDZoneRepetee zr = fenetre.mWD_ONG_Display.mWD_ZR_REQ_ELCourbes;
		abonne.demarrage.attendre(() -> Abonne.lignesAffichees(zr) > 0, 1000);
		// Row 1 being "!1" shows that the old-dated curve was left out.
		assertEquals("!1" + suffixe, zr.get(1).get("LIB_PutS").getString());
		((ViewGroup) ((ViewGroup) zr.getCompPrincipal()).getChildAt(0)).getChildAt(0).performClick();
		// Plane 3 is the zoom; its label shows the touched row's symbol.
		assertEquals(3, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertEquals("!1" + suffixe, fenetre.mWD_LIB_PutZoom.getString());
		View zoom = fenetre.mWD_IMG_zoom.getCompPrincipal();
		// A right-to-left fling moves to the next row.
		balayer(zoom, 250, 20);
		assertEquals("!2" + suffixe, fenetre.mWD_LIB_PutZoom.getString());
		// A left-to-right fling returns to the previous row.
		balayer(zoom, 20, 250);
		assertEquals("!1" + suffixe, fenetre.mWD_LIB_PutZoom.getString());
		// The toasts posted so far (the screener's first one) are shown before they are counted.
		abonne.demarrage.attendre(() -> shadowOf(Looper.getMainLooper()).isIdle(), 1000);
		// Counted only after idling, so the new toast is the only one added.
		int toasts = ShadowToast.shownToastCount();
		// Flinging back from the first row has nowhere to go: the label stays on "!1" and exactly
		// one toast is added.
		balayer(zoom, 20, 250);
		abonne.demarrage.attendre(() -> ShadowToast.shownToastCount() > toasts, 1000);
		assertEquals("!1" + suffixe, fenetre.mWD_LIB_PutZoom.getString());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		// Move to "!2" again, so that closing shows the selection follows the zoom.
		balayer(zoom, 250, 20);
		fenetre.mWD_BTN_FERMER.getCompPrincipal().performClick();
		assertEquals(2, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertEquals(2, zr.getSelection());
	}
}

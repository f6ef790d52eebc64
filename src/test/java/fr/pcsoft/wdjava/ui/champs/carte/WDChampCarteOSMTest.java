package fr.pcsoft.wdjava.ui.champs.carte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityIntents;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.champs.ChampsTest;
import fr.pcsoft.wdjava.geo.map.WDCartePolygone;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class WDChampCarteOSMTest
{
	static final List<WDObjet> CLICS = new ArrayList<>();

	/** The click procedure of the marker. */
	public static void clicMarqueur(WDObjet marqueur)
	{
		CLICS.add(marqueur);
	}

	private WDChampCarteOSM carte;

	/** The map control described as a window's generated code describes it, its window shown. */
	@Before
	public void ouvrir()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		ActivityIntents.currentActivity = activite;
		carte = new WDChampCarteOSM();
		carte.setFenetre(new ChampsTest.Fenetre(activite));
		carte.setNom("MAP_Carte");
		carte.setPositionInitiale(0, 0);
		carte.setTailleInitiale(300, 300);
		carte.terminerInitialisation();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A marker added at a position is held and found again by its id; the map shown at that
	 * position and zoom gives them back; a tap at the marker runs its click procedure; removed,
	 * it is no longer held.
	 */
	@Test
	public void markerAtAPosition() throws Exception
	{
		WDGeoPosition paris = new WDGeoPosition(48.8566, 2.3522);
		WDMarqueur marqueur = new WDMarqueur(paris);
		marqueur.setClickCallback(WDCallback.lookup(WDChampCarteOSMTest.class, "clicMarqueur", 1));
		carte.addMapObject(marqueur);
		carte.moveTo(carte.getMapLocationBuilder().fromCoordinates(48.8566, 2.3522), false, null);
		carte.setMapZoom(12);
		assertEquals(12, carte.getMapZoom());
		WDGeoPosition centre = carte.getMapLocationBuilder().toPosition(carte.getMapCenterLocation());
		assertEquals(48.8566, centre.getLatitude(), 1e-9);
		assertEquals(2.3522, centre.getLongitude(), 1e-9);
		assertSame(marqueur, carte.getMapObjectWLForId(marqueur.getId(), WDMarqueur.class));

		View vue = carte.getCompPrincipal();
		assertTrue(vue.getWidth() > 0);
		long t = SystemClock.uptimeMillis();
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vue.getWidth() / 2f, vue.getHeight() / 2f, 0));
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vue.getWidth() / 2f, vue.getHeight() / 2f, 0));
		assertEquals(List.of(marqueur), CLICS);

		carte.removeMapObject(marqueur);
		assertNull(carte.getMapObjectWLForId(marqueur.getId(), WDMarqueur.class));
	}

	/** A capture of the map, once it is ready and shown, is handed to the procedure as an image. */
	@Test
	public void snapshotHandsAnImageToItsProcedure()
	{
		List<WDObjet> images = new ArrayList<>();
		carte.snapshot(new WDProcedure(new WDProcedureInterne()
		{
			public String getNom()
			{
				return "PROC_Capture";
			}

			public void executer_void(WDObjet... parametres)
			{
				images.add(parametres[0]);
			}
		}));
		assertEquals(1, images.size());
		assertTrue(images.get(0) instanceof WDImage);
	}

	/** A polygon of fewer than three points raises its error and the map doesn't keep it. */
	@Test
	public void polygonWithTooFewPointsIsRefused()
	{
		WDCartePolygone polygone = new WDCartePolygone();
		polygone.getPointCollection().ajouter(new WDGeoPosition(1, 2));
		polygone.getPointCollection().ajouter(new WDGeoPosition(3, 4));
		try
		{
			carte.addMapObject(polygone);
			fail();
		}
		catch (WDException e)
		{
			assertEquals("Un polygone de carte doit avoir au moins trois points.", e.getMessage());
		}
		assertNull(carte.getMapObjectWLForId(polygone.getId(), WDCartePolygone.class));
	}
}

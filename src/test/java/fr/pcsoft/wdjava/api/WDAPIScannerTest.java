package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.camera.CameraFrameSource;

@RunWith(RobolectricTestRunner.class)
public class WDAPIScannerTest
{
	/** A page scanned from the camera reaches the app's procedure as an image array; leaving the scanner gives an empty one. */
	@Test
	public void scanReachesTheProcedure() throws Exception
	{
		File image = File.createTempFile("page", ".png");
		ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", image);
		CameraFrameSource.setImage(image.getPath());
		WDActiviteResultTest.Fenetre.Activite activite = Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup().get();
		AppContextHolder.instance.context = activite.getApplication();
		List<WDObjet[]> appels = new ArrayList<>();
		WDProcedure procedure = new WDProcedure(new WDProcedureInterne()
		{
			public String getNom()
			{
				return "PROC_Scan";
			}

			public void executer_void(WDObjet... parametres)
			{
				appels.add(parametres);
			}
		});
		WDAppelContexte.getContexte().D(0, null, null, activite.getFenetre());
		try
		{
			WDAPIScanner.scanDepuisCameraVersImage(procedure);
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult ecran = shadowOf(activite).getNextStartedActivityForResult();
			shadowOf(activite).receiveResult(ecran.intent, Activity.RESULT_OK, ecran.intent);
			WDAPIScanner.scanDepuisCameraVersImage(procedure);
			shadowOf(Looper.getMainLooper()).idle();
			ecran = shadowOf(activite).getNextStartedActivityForResult();
			shadowOf(activite).receiveResult(ecran.intent, Activity.RESULT_CANCELED, null);
			shadowOf(Looper.getMainLooper()).idle();
		}
		finally
		{
			WDAppelContexte.getContexte().t0();
		}
		assertEquals(2, appels.size());
		assertEquals(1, appels.get(0)[0].getInt());
		WDTableauSimple pages = (WDTableauSimple) appels.get(0)[1];
		assertEquals(1, pages.getNbElementTotal());
		assertEquals(40, ImageIO.read(new File(Uri.parse(pages.get(1).getString()).getPath())).getWidth());
		assertEquals(3, appels.get(1)[0].getInt());
		assertEquals(0, ((WDTableauSimple) appels.get(1)[1]).getNbElementTotal());
	}
}

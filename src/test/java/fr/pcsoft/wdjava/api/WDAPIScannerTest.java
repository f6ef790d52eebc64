/*
 * Drives the camera scan functions from start to result. A helper writes a blank 40x60 PNG and
 * points the camera frame source at it. It then builds a window activity and calls the scan
 * function with a procedure that records each argument list it receives. The scanner screen's
 * start request is taken from the activity shadow and answered with a chosen result code. The
 * recorded list is shared by every helper call within one test, so its entries follow call order.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.pdf.WDPDFDocumentWL;
import fr.pcsoft.wdjava.pdf.WDPDFium;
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
	private final List<WDObjet[]> appels = new ArrayList<>();

	/** Scans from the camera stand-in's 40x60 page (as a PDF or images); the scanner's screen returns with this code. */
	private void scanner(boolean pdf, int codeRetour) throws Exception
	{
		File image = File.createTempFile("page", ".png");
		ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", image);
		CameraFrameSource.setImage(image.getPath());
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		WDActiviteResultTest.Fenetre.Activite activite = Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup().get();
		AppContextHolder.instance.context = activite.getApplication();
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
		// The context call here is matched by the t0 call in the finally block, which runs even
		// when the scan throws.
		WDAppelContexte.getContexte().D(0, null, null, activite.getFenetre());
		try
		{
			if (pdf) WDAPIScanner.scanDepuisCameraVersPDF(procedure);
			else WDAPIScanner.scanDepuisCameraVersImage(procedure);
			// Runs the main looper's pending work so that the scanner screen has been requested
			// before the request is read.
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult ecran = shadowOf(activite).getNextStartedActivityForResult();
			// Only a RESULT_OK answer sends the request intent back as data; a cancel sends null.
			shadowOf(activite).receiveResult(ecran.intent, codeRetour, codeRetour == Activity.RESULT_OK ? ecran.intent : null);
		}
		finally
		{
			WDAppelContexte.getContexte().t0();
		}
	}

	/** A page scanned from the camera reaches the app's procedure as an image array; leaving the scanner gives an empty one. */
	@Test
	public void scanReachesTheProcedure() throws Exception
	{
		scanner(false, Activity.RESULT_OK);
		scanner(false, Activity.RESULT_CANCELED);
		assertEquals(2, appels.size());
		// After an accepted scan the first argument is 1, and after a cancel it is 3. The second
		// argument holds the pages.
		assertEquals(1, appels.get(0)[0].getInt());
		WDTableauSimple pages = (WDTableauSimple) appels.get(0)[1];
		assertEquals(1, pages.getNbElementTotal());
		// Each page comes as a URI string. Its file is read back as an image to check that it
		// keeps the 40-pixel width written by the helper.
		assertEquals(40, ImageIO.read(new File(Uri.parse(pages.get(1).getString()).getPath())).getWidth());
		assertEquals(3, appels.get(1)[0].getInt());
		assertEquals(0, ((WDTableauSimple) appels.get(1)[1]).getNbElementTotal());
	}

	/** Asked for a PDF, the procedure gets the scanned page as an opened PDF document. */
	@Test
	public void pdfScanReachesTheProcedureOpened() throws Exception
	{
		scanner(true, Activity.RESULT_OK);
		assertEquals(1, appels.get(0)[0].getInt());
		// The second argument is cast to the PDF document type, and its native handle is asked for
		// its page count.
		assertEquals(1, WDPDFium.getPageCount(((WDPDFDocumentWL) appels.get(0)[1]).documentHandle));
	}
}

/*
 * Starts a camera document scan with an end tag and option flags, producing either an image or a
 * PDF. The two variants differ only in the last flag passed to the shared DocumentScanner
 * instance, and the one-argument forms use options 0.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;

import app.camera.DocumentScanner;
import app.config.Tag;

public class WDAPIScanner
{
	public static void scanDepuisCameraVersImage(Tag _tagFin, int _options)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("SCAN_DEPUIS_CAMERA_VERS_IMAGE", 8);
		try
		{
			DocumentScanner.getInstance().startScan(_tagFin, _options, false);
		}
		finally
		{
			context.release();
		}
	}

	public static void scanDepuisCameraVersPDF(Tag _tagFin, int _options)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("SCAN_DEPUIS_CAMERA_VERS_PDF", 8);
		try
		{
			// true selects PDF output here, where the image variant passes false.
			DocumentScanner.getInstance().startScan(_tagFin, _options, true);
		}
		finally
		{
			context.release();
		}
	}

	public static void scanDepuisCameraVersImage(Tag _tagFin)
	{
		scanDepuisCameraVersImage(_tagFin, 0);
	}

	public static void scanDepuisCameraVersPDF(Tag _tagFin)
	{
		scanDepuisCameraVersPDF(_tagFin, 0);
	}
}

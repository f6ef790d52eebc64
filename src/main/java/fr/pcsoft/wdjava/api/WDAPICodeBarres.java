package fr.pcsoft.wdjava.api;

import app.camera.AudioException;
import app.camera.BarcodeDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.media.WDCodeBarres;

/** Barcode functions: cbCapture reads a barcode of the type (23: QR code) with the camera. */
public class WDAPICodeBarres
{
	/** The barcode read by the application's barcode library; on failure or cancel, ErreurDétectée and an empty barcode. */
	public static WDObjet cbCapture(int type)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		try
		{
			return BarcodeDecoder.getDefault().readBarcodeById(type);
		}
		catch (AudioException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDCodeBarres();
		}
	}
}

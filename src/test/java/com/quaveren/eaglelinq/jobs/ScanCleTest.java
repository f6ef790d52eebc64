/*
 * Draws a QR code of a known text into a 240x240 PNG, and also writes a blank PNG. The camera
 * frame source is first pointed at the blank image, so the first scan finds nothing and raises the
 * error flag. It is then pointed at the QR image, and a second scan must put the encoded text into
 * the key field. The finally block resets the frame source and stops the app whatever the outcome.
 */
package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.WDObjet;
import stubs.camera.CameraFrameSource;

/** Job 3: on the login plane, "Scan du code" (BTN_SansNom1) films a QR code and puts its text into SAI_key. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class ScanCleTest
{
	@Test
	public void leQrCodeFilmeDevientLaCle() throws Exception
	{
		File image = File.createTempFile("cle", ".png");
		// In the matrix, true marks a dark module, one matrix cell per pixel.
		BitMatrix qr = new QRCodeWriter().encode("K3Y0FTHEQRC0DE", BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage photo = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 240; y++)
		{
			// Dark modules become black (0) and the rest white (0xFFFFFF), giving a readable code.
			for (int x = 0; x < 240; x++) photo.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
		}
		ImageIO.write(photo, "png", image);
		// First the user leaves the scanner (a frame without a QR code): a later scan still fills the key.
		File vide = File.createTempFile("vide", ".png");
		// A fresh TYPE_INT_RGB image is all black, so it holds no code to read.
		ImageIO.write(new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB), "png", vide);
		CameraFrameSource.setImage(vide.getPath());
		Demarrage demarrage = new Demarrage();
		try
		{
			Demarrage.sql("DELETE FROM VersionMobile");
			GWDFFEN_001 fenetre = demarrage.lancer();
			fenetre.mWD_BTN_SansNom1.getCompPrincipal().performClick();
			// The first scan's failure shows as WDObjet.ErreurDetectee turning true; the second
			// scan is only started after it.
			demarrage.attendre(WDObjet.ErreurDetectee::getBoolean, 1000);
			CameraFrameSource.setImage(image.getPath());
			fenetre.mWD_BTN_SansNom1.getCompPrincipal().performClick();
			demarrage.attendre(() -> !fenetre.mWD_SAI_key.getString().isEmpty(), 1000);
			assertEquals("K3Y0FTHEQRC0DE", fenetre.mWD_SAI_key.getString());
		}
		finally
		{
			// Clearing the image here keeps later tests from filming this test's frame.
			CameraFrameSource.setImage(null);
			demarrage.arreter();
		}
	}
}

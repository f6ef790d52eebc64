/*
 * Round-trips a QR code through the app's ZXing-based barcode code with native graphics, so real
 * pixels are drawn and read. The first test renders a code and compresses it to PNG. It decodes
 * that PNG from a byte buffer and again from a temporary file path, checking the type id and the
 * text. The second test builds a camera-style luminance plane from a ZXing matrix and turns it
 * into a binary bitmap with the analyzer. It reads that bitmap with ZXing's own QR reader, so only
 * the bitmap building is tested.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.media.WDCodeBarres;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A barcode generated as an image is read back from that image by the application's barcode library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingBarcodeDecoderTest
{
	@Test
	public void genereEtDecode() throws Exception
	{
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		ZxingBarcodeDecoder.EncodeOptions options = new ZxingBarcodeDecoder.EncodeOptions();
		// Id 23 is mapped to QR_CODE here, and the decoded code reports 23 as its type, so the
		// mapping is checked in both directions.
		options.format = ZxingBarcodeDecoder.idToFormat(23);
		assertEquals(BarcodeFormat.QR_CODE, options.format);
		options.text = "Folio 2026";
		// The chained assignment gives the image the same 240-pixel width and height.
		options.width = options.height = 240;
		Bitmap image = ZxingBarcodeDecoder.renderBitmap(options);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The decoder gets the PNG bytes wrapped in a WDBuffer; the compress step above is needed
		// because decoding works on encoded image bytes, not on a Bitmap.
		WDCodeBarres code = BarcodeDecoder.getDefault().decodeBarcode(new WDBuffer(png.toByteArray()));
		assertEquals(23, code.getProp(EWDPropriete.PROP_TYPE).getInt());
		assertEquals("Folio 2026", code.getProp(EWDPropriete.PROP_CONTENU).getString());
		// An image given by its file's name.
		java.io.File fichier = java.io.File.createTempFile("code", ".png");
		java.nio.file.Files.write(fichier.toPath(), png.toByteArray());
		// The same decoder takes a WDChaine holding a file path, and the same PNG read from disk
		// gives the same text.
		code = BarcodeDecoder.getDefault().decodeBarcode(new fr.pcsoft.wdjava.core.types.WDChaine(fichier.getPath()));
		assertEquals("Folio 2026", code.getProp(EWDPropriete.PROP_CONTENU).getString());
	}

	@Test
	public void imageEntiereAnalysee() throws Exception
	{
		// A camera frame (its luminance plane) scanned over its whole area, range 100.
		com.google.zxing.common.BitMatrix qr = new com.google.zxing.qrcode.QRCodeWriter().encode("Folio 2026", BarcodeFormat.QR_CODE, 200, 200);
		// The plane holds one byte per pixel in row order, so pixel (x, y) sits at x + y * 200.
		byte[] luminance = new byte[200 * 200];
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 200; x++)
				luminance[x + y * 200] = qr.get(x, y) ? 0 : (byte) 255;
		// The analyzer is built with null because only its bitmap builder is called here.
		com.google.zxing.BinaryBitmap image = new ZxingBarcodeDecoder.BarcodeAnalyzer(null).createBinaryBitmap(luminance, 200, 200, false, false, 100);
		assertEquals("Folio 2026", new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
	}
}

/*
 * Checks barcode capture end to end. A QR code encoding a known text is drawn into a PNG, given to
 * the camera stub as its frame, and read back through cbCapture; the returned object must carry
 * the asked type, a content type and the raw text.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.camera.CameraFrameSource;

@RunWith(RobolectricTestRunner.class)
public class WDAPICodeBarresTest {

  @Test
  public void aQrCodeFilmedDecodesToItsText() throws Exception {
    // A temporary PNG that the camera stub reads in place of a live camera.
    File image = File.createTempFile("qrcode", ".png");
    // A 200×200 module matrix for the text, which the loop below paints pixel by pixel.
    BitMatrix qr = new QRCodeWriter().encode("A1B2C3D4E5F6G7H8", BarcodeFormat.QR_CODE, 200, 200);
    BufferedImage picture = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 200; y++)
      for (int x = 0; x < 200; x++)
        picture.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
    ImageIO.write(picture, "png", image);
    CameraFrameSource.setImage(image.getPath());
    // cbCapture reaches Android through this shared context, so it must be set before the call.
    AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
    WDObjet code = WDAPICodeBarres.cbCapture(23);
    // The barcode's type property equals the type asked of cbCapture, 23.
    assertEquals(23, code.getProp(EWDPropriete.PROP_TYPE).getInt());
    assertEquals(1, code.getProp(EWDPropriete.PROP_TYPECONTENU).getInt());
    assertEquals("A1B2C3D4E5F6G7H8", code.getProp(EWDPropriete.PROP_VALEURBRUTE).getString());
  }
}

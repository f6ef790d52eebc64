/*
 * Stand-in for the device's camera (a device can't be had here): the frame it films is the picture a run
 * provides, the image file named by setImage (a test's call) or else by the system property camera.image;
 * with none, it films nothing (null).
 */
package stubs.camera;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CameraFrameSource {

   private static String image;

   public static void setImage(String path) {
      image = path;
   }

   public static Bitmap nextFrame() {
      String path = image != null ? image : System.getProperty("camera.image");
      if (path == null) return null;
      try {
         BufferedImage picture = ImageIO.read(new File(path));
         int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
         return Bitmap.createBitmap(pixels, picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
      } catch (IOException e) {
         return null;
      }
   }
}

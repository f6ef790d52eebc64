/* Stand-in for CameraX's ImageProxy (androidx.camera, not served): a camera frame handed to an analyzer. */
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy {

   interface PlaneProxy {
      ByteBuffer getBuffer();

      int getRowStride();
   }

   interface ImageInfo {
      int getRotationDegrees();
   }

   PlaneProxy[] getPlanes();

   ImageInfo getImageInfo();

   int getWidth();

   int getHeight();

   Image getImage();

   void close();
}

/* Stand-in for CameraX's ImageAnalysis (androidx.camera, not served): only its frame analyzer type. */
package androidx.camera.core;

public class ImageAnalysis {

   public interface Analyzer {
      void analyze(ImageProxy image);
   }
}

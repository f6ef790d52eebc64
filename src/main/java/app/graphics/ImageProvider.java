/*
 * Declares a single-method source that supplies ImageData on request.
 */
package app.graphics;

public interface ImageProvider {
  ImageData getImage();
}

package app.graphics;

import app.graphics2.ImageData;

/**
 * Having a single abstract method, this can be implemented with a lambda or method reference.
 */
public interface ImageProvider {
  ImageData getImage();
}

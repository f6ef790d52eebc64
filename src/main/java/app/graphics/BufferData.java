package app.graphics;

import app.graphics2.ImageData;

/** A value holding an image as bytes: a buffer that binds to an image, or is saved as one. */
public interface BufferData
{
	/** The image's bytes. */
	byte[] getData();

	/** The image to draw on or to save (the options say how it is made). */
	ImageData getImagePeintre(int options, boolean copie);
}

package app.graphics;

/** A value holding an image as bytes: a buffer that binds to an image, or is saved as one. */
public interface BufferData
{
	/** The image's bytes. */
	byte[] getData();

	/** The image to draw on or to save (the options say how it is made). */
	ImageData getImagePeintre(int options, boolean copie);

	/** Shows the whole image again after a drawing (a value that shows nothing has nothing to do). */
	default void majAffichage()
	{
	}

	/** Shows the part (x, y, width, height) of the image again after a drawing. */
	default void majAffichage(int x, int y, int largeur, int hauteur)
	{
	}
}

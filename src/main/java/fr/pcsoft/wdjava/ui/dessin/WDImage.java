package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDFabriqueNative;

/** A WL Image value: the image that it holds is known by its source (a file path or a URI). */
public class WDImage extends WDObjet
{
	private String source = "";
	/** The picture itself, when the image was made from one (a capture). */
	private Bitmap bitmap;

	public WDImage()
	{
	}

	public WDImage(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	@Override
	public String getString()
	{
		return source;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		source = valeur.getString();
	}

	/** Makes the elements of an array of images. */
	public static class ImageFactory extends WDFabriqueNative
	{
		public ImageFactory()
		{
			super(WDImage.class);
		}

		public ImageFactory(int options)
		{
			super(WDImage.class);
		}

		@Override
		public WDObjet creerInstance()
		{
			return new WDImage();
		}
	}
}

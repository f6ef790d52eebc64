package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

import app.graphics.BufferData;
import app.graphics.BitmapImage;
import app.graphics.ImageData;
import app.util.StreamUtils;
import document.DocumentException;
import filecopy.FileUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDFabriqueNative;
import fr.pcsoft.wdjava.uri.UriResolver;

/** A WL Image value: the image that it holds is known by its source (a file path or a URI). */
public class WDImage extends WDObjet implements BufferData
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

	/** The image's bytes: the picture as PNG, else the content of the file or URI that it names (null when unreadable). */
	@Override
	public byte[] getData()
	{
		if (bitmap != null)
		{
			ByteArrayOutputStream octets = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, octets);
			return octets.toByteArray();
		}
		try
		{
			return StreamUtils.readAllBytes(source.contains("://") ? UriResolver.openInputStream(Uri.parse(source), "image/*") : new FileInputStream(FileUtils.resolveFile(source)));
		}
		catch (IOException | DocumentException e)
		{
			return null;
		}
	}

	/** The picture (a copy with copie), else the one decoded from the bytes; one with no picture when they are no image. */
	@Override
	public ImageData getImagePeintre(int options, boolean copie)
	{
		byte[] octets = bitmap == null ? getData() : null;
		BitmapImage image = new BitmapImage(bitmap != null ? bitmap : octets == null ? null : BitmapFactory.decodeByteArray(octets, 0, octets.length));
		return copie ? image.copy() : image;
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

package fr.pcsoft.wdjava.uri;

import android.net.Uri;

import document.DocumentException;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Opens the content that a URI names: a file URI as a file, any other through the content resolver. */
public class UriResolver
{
	public static InputStream openInputStream(Uri uri, String mimeType) throws DocumentException
	{
		try
		{
			if ("file".equals(uri.getScheme()))
				return new FileInputStream(uri.getPath());
			final InputStream in = AppContextHolder.instance.context.getContentResolver().openInputStream(uri);
			if (in == null)
				throw new IOException(uri.toString());
			return in;
		}
		catch (IOException e)
		{
			throw new DocumentException(uri + " (" + mimeType + ")", e);
		}
	}
}

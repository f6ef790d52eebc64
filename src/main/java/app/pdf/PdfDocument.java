/*
 * Owns a native PDFium document handle together with its page count, which is read once in the
 * constructor. close frees the handle and resets it to 0, the value that both isClosed and
 * isReleased test.
 */
package app.pdf;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.pdf.WDPDFium;

import logging.Logger;

public class PdfDocument
{
	public long handle = 0;

	public int pageCount = 0;

	public PdfDocument(long handle) throws WDJNIException
	{
		this.handle = handle;
		try
		{
			this.pageCount = WDPDFium.getPageCount(handle);
		}
		catch(WDJNIException exc)
		{
			// If the page count cannot be read, the handle is released before the exception is
			// rethrown, so a failed construction leaves no document open.
			close();
			throw exc;
		}
	}

	public final long getHandle()
	{
		return handle;
	}

	public final int getPageCount()
	{
		return pageCount;
	}

	public final boolean isClosed()
	{
		return handle == 0;
	}

	public final boolean isReleased()
	{
		return handle == 0;
	}

	public final void close()
	{
		if(handle > 0)
		{
			try
			{
				WDPDFium.closeDocument(handle);
			}
			catch(WDJNIException exc)
			{
				Logger.error("Impossible de fermer le document PDF", exc);
			}
			handle = 0;
		}
	}
}

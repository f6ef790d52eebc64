package fr.pcsoft.wdjava.pdf;

import app.pdf.PdfDocument;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import logging.Logger;

/**
 * A page of a PDF document as the renderer lays it out: index among the pages shown, number in the
 * document, size in points (e, turned by the rotation h), laid-out size (f) and position (offset).
 * The page itself (its PDFium handle) is loaded on demand (t) and let go by u.
 */
public class PdfPage
{
	public final PdfDocument document;
	/** Index of the page among the pages shown. */
	public final int index;
	/** Number of the page in the document (from 0). */
	public final int number;
	/** Size of the page in points, turned by the rotation. */
	public WDGraphicObjects.Size e;
	/** Size of the page as laid out. */
	public WDGraphicObjects.SizeF f = new WDGraphicObjects.SizeF(0f, 0f);
	/** Position of the page as laid out. */
	public WDGraphicObjects.PointF offset = new WDGraphicObjects.PointF(0f, 0f);
	/** Rotation in degrees: 0, 90, 180 or 270. */
	public int h = 0;
	private long handle = 0;

	public PdfPage(PdfDocument document, int index, int number) throws WDJNIException
	{
		this.document = document;
		this.index = index;
		this.number = number;
		this.e = WDPDFium.getPageSize(document.getHandle(), number);
	}

	/** Loads the page if it isn't yet; a failure leaves it unloaded (see s). */
	public final void t()
	{
		if (handle == 0)
		{
			try
			{
				handle = WDPDFium.loadPage(document.getHandle(), number);
			}
			catch (WDJNIException e)
			{
				Logger.error("Impossible de charger la page PDF " + number, e);
			}
		}
	}

	/** Whether the page is loaded. */
	public final boolean s()
	{
		return handle != 0;
	}

	/** The PDFium handle of the loaded page. */
	public final long j()
	{
		return handle;
	}

	/** Lets the loaded page go. */
	public final void u()
	{
		if (handle != 0)
		{
			try
			{
				WDPDFium.closePage(handle);
			}
			catch (WDJNIException e)
			{
				Logger.error("Impossible de fermer la page PDF " + number, e);
			}
			handle = 0;
		}
	}

	/** The size of the page as laid out. */
	public final WDGraphicObjects.SizeF getSize()
	{
		return f;
	}

	/** Turns the page to the rotation; false when it already has it. */
	public final boolean l(int rotation)
	{
		if (rotation == h)
			return false;
		if (((rotation - h) / 90) % 2 != 0)
			e = new WDGraphicObjects.Size(e.getHeight(), e.getWidth());
		h = rotation;
		return true;
	}
}

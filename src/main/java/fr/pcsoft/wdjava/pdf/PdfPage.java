package fr.pcsoft.wdjava.pdf;

import app.pdf.PageMark;
import app.pdf.PdfDocument;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * A page of a PDF document as the renderer lays it out: index among the pages shown, number in the
 * document, size in points (e, turned by the rotation h), laid-out size (f) and position (offset).
 * The page itself (its PDFium handle) is loaded on demand (t) and let go by u. Its text is known by
 * character index, with boxes in points from the page's top left; scale turns points into pixels of the
 * layout at a zoom.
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

	/** Turns the page to the rotation; false when it already has it or can't be turned. */
	public final boolean l(int rotation)
	{
		if (rotation == h)
			return false;
		try
		{
			WDPDFium.setPageRotation(document.getHandle(), number, rotation);
		}
		catch (WDJNIException ex)
		{
			Logger.error("Impossible de tourner la page PDF " + number, ex);
			return false;
		}
		if (((rotation - h) / 90) % 2 != 0)
			e = new WDGraphicObjects.Size(e.getHeight(), e.getWidth());
		h = rotation;
		return true;
	}

	/** The length in points as pixels of the layout at the zoom. */
	public final float scale(float value, float zoom)
	{
		return value * f.getWidth() / e.getWidth() * zoom;
	}

	public final int getCharCount()
	{
		t();
		try
		{
			return WDPDFium.getCharCount(handle);
		}
		catch (WDJNIException ex)
		{
			Logger.error("Impossible de lire le texte de la page PDF " + number, ex);
			return 0;
		}
	}

	/** The text from the character start to the character end, both included. */
	public final String getText(int start, int end)
	{
		t();
		try
		{
			return WDPDFium.getText(handle, start, end - start + 1);
		}
		catch (WDJNIException ex)
		{
			Logger.error("Impossible de lire le texte de la page PDF " + number, ex);
			return "";
		}
	}

	/** The box of the character; null when it has none. */
	public final WDGraphicObjects.RectF getCharRect(int index)
	{
		t();
		try
		{
			return WDPDFium.getCharBox(handle, index);
		}
		catch (WDJNIException ex)
		{
			return null;
		}
	}

	/** The boxes of count characters from start, those of a line side by side joined into one. */
	public final List<WDGraphicObjects.RectF> getTextRects(int start, int count)
	{
		List<WDGraphicObjects.RectF> rects = new ArrayList<>();
		WDGraphicObjects.RectF last = null;
		for (int index = start; index < start + count; index++)
		{
			WDGraphicObjects.RectF r = getCharRect(index);
			if (r == null)
				continue;
			if (last != null && r.getTop() < last.getBottom() && last.getTop() < r.getBottom() && r.getLeft() >= last.getLeft())
			{
				last = new WDGraphicObjects.RectF(last.getLeft(), Math.min(last.getTop(), r.getTop()), Math.max(last.getRight(), r.getRight()), Math.max(last.getBottom(), r.getBottom()));
				rects.set(rects.size() - 1, last);
			}
			else
			{
				last = r;
				rects.add(r);
			}
		}
		return rects;
	}

	/**
	 * The character at the point (pixels of the layout at the zoom, from the page's top left): the one
	 * under it, else the nearest within the tolerances (pixels); -1 when none.
	 */
	public final int getCharIndexAt(float x, float y, float zoom, int toleranceX, int toleranceY)
	{
		float unit = scale(1f, zoom);
		float px = x / unit, py = y / unit, tx = toleranceX / unit, ty = toleranceY / unit;
		int found = -1;
		float best = Float.MAX_VALUE;
		int count = getCharCount();
		for (int index = 0; index < count; index++)
		{
			WDGraphicObjects.RectF r = getCharRect(index);
			if (r == null)
				continue;
			float dx = Math.max(0, Math.max(r.getLeft() - px, px - r.getRight()));
			float dy = Math.max(0, Math.max(r.getTop() - py, py - r.getBottom()));
			if (dx <= tx && dy <= ty && dx + dy < best)
			{
				best = dx + dy;
				found = index;
			}
		}
		return found;
	}

	/** The word at the point (as getCharIndexAt): its first and last characters; null when none. */
	public final WDGraphicObjects.TextBlock getTextBlockAt(float x, float y, float zoom, int tolerance)
	{
		int index = getCharIndexAt(x, y, zoom, tolerance, tolerance);
		if (index < 0)
			return null;
		int first = index, last = index;
		while (first > 0 && !getText(first - 1, first - 1).trim().isEmpty())
			first--;
		int count = getCharCount();
		while (last < count - 1 && !getText(last + 1, last + 1).trim().isEmpty())
			last++;
		return new WDGraphicObjects.TextBlock(first, last);
	}

	/** The links of the page: to an address (its text) or to a page (its index, anchored at its top). */
	public final List<PageMark> getMarks()
	{
		List<PageMark> marks = new ArrayList<>();
		t();
		try
		{
			for (Object[] link : WDPDFium.getLinks(handle))
			{
				WDGraphicObjects.RectF bounds = (WDGraphicObjects.RectF) link[0];
				marks.add(link[1] instanceof String ? new PageMark(bounds, (String) link[1])
						: new PageMark(bounds, (Integer) link[1], new WDGraphicObjects.PointF(0f, 0f)));
			}
		}
		catch (WDJNIException ex)
		{
			Logger.error("Impossible de lire les liens de la page PDF " + number, ex);
		}
		return marks;
	}
}

package app.pdf;

import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import app.util.StringUtils;

/**
 * Zone d'un document PDF, associée à un texte ou à une page et un point.
 */
public class PageMark
{
	/**
	 * Rectangle de la zone.
	 */
	private WDGraphicObjects.RectF bounds = null;

	/**
	 * Index de la page PDF.
	 */
	private int index = -1;

	/**
	 * Point d'ancrage dans la page PDF.
	 */
	private WDGraphicObjects.PointF anchor = null;

	/**
	 * Texte de la zone.
	 */
	private String text = null;

	/**
	 * Nouvelle zone associée à un texte.
	 */
	public PageMark(WDGraphicObjects.RectF bounds, String text)
	{
		// Text zone: index stays -1 and anchor stays null.
		this.bounds = bounds;
		this.text = text;
	}

	/**
	 * Nouvelle zone associée à une page et un point d'ancrage.
	 */
	public PageMark(WDGraphicObjects.RectF bounds, int index, WDGraphicObjects.PointF anchor)
	{
		// Page zone: text stays null, so hasText() returns false.
		this.bounds = bounds;
		this.index = index;
		this.anchor = anchor;
	}

	public final int getIndex()
	{
		return index;
	}

	public final WDGraphicObjects.PointF getAnchor()
	{
		return anchor;
	}

	public final WDGraphicObjects.RectF getBounds()
	{
		return bounds;
	}

	public final String getText()
	{
		return text;
	}

	public final boolean hasText()
	{
		return !StringUtils.isEmpty(text);
	}

	/**
	 * index is kept. Only bounds, text and anchor are cleared.
	 */
	public final void clear()
	{
		bounds = null;
		text = null;
		anchor = null;
	}
}

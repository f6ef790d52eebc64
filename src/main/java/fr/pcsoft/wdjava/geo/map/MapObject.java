package fr.pcsoft.wdjava.geo.map;

import java.util.concurrent.atomic.AtomicLong;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.types.WDAbstractType;

/**
 * An object shown on a map control (marker, image, shape). Its id, unique in the program, is the
 * one the map view reports its events with; its click procedure runs when it is clicked.
 */
public abstract class MapObject extends WDAbstractType
{
	private static final AtomicLong DERNIER_ID = new AtomicLong();

	private final String id = "mo" + DERNIER_ID.incrementAndGet();
	private WDCallback clickCallback;

	protected MapObject()
	{
		super(0);
	}

	public String getId()
	{
		return id;
	}

	public WDCallback getClickCallback()
	{
		return clickCallback;
	}

	public void setClickCallback(WDCallback clickCallback)
	{
		this.clickCallback = clickCallback;
	}

	@Override
	public void razVariable()
	{
		clickCallback = null;
	}
}

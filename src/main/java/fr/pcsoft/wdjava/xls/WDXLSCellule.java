package fr.pcsoft.wdjava.xls;

import element.ElementNatif;

/** A cell of an XLS document: the runtime's native object at its handle. */
public class WDXLSCellule extends ElementNatif
{
	public WDXLSCellule(long handle, int options)
	{
		super(111, handle);
	}

	public WDXLSCellule(int options)
	{
		this(0, options);
	}
}

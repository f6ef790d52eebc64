package fr.pcsoft.wdjava.xls;

import element.ElementNatif;

/** A comment of an XLS document: the runtime's native object at its handle. */
public class WDXLSCommentaire extends ElementNatif
{
	public WDXLSCommentaire(long handle, int options)
	{
		super(111, handle);
	}

	public WDXLSCommentaire(int options)
	{
		this(0, options);
	}
}

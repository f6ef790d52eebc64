package fr.pcsoft.wdjava.pdf;

import element.ElementNatif;

/** An option of a PDF form's field: the runtime's native object at its handle. */
public class WDPDFOptionChamp extends ElementNatif
{
	public WDPDFOptionChamp(long handle, int options)
	{
		super(111, handle);
	}

	public WDPDFOptionChamp(int options)
	{
		this(0, options);
	}
}

package fr.pcsoft.wdjava.ui.couleur;

import element.ElementNatif;

/** A colour of a palette: the runtime's native object at its handle. */
public class WDCouleurJNI extends ElementNatif
{
	public WDCouleurJNI(long handle, int options)
	{
		super(111, handle);
	}

	public WDCouleurJNI(int options)
	{
		this(0, options);
	}
}

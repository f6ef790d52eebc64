package fr.pcsoft.wdjava.email;

import element.ElementNatif;

/**
 * The WL type of a file attached to an e-mail, held by the runtime's native library (its e-mail module, 10) under its
 * handle.
 */
public class WDEmailAttache extends ElementNatif
{
	public WDEmailAttache()
	{
		this(0);
	}

	public WDEmailAttache(long handle)
	{
		super(10, handle);
	}
}

package fr.pcsoft.wdjava.email;

import element.ElementNatif;

/**
 * The WL type of an e-mail message, held by the runtime's native library (its e-mail module, 10) under its
 * handle.
 */
public class WDEmail extends ElementNatif
{
	public WDEmail()
	{
		this(0);
	}

	public WDEmail(long handle)
	{
		super(10, handle);
	}
}

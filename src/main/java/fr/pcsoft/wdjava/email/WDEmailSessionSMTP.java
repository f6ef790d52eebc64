package fr.pcsoft.wdjava.email;

import element.ElementNatif;

/**
 * The WL type of an SMTP session (sending mail), held by the runtime's native library (its e-mail module, 10) under its
 * handle.
 */
public class WDEmailSessionSMTP extends ElementNatif
{
	public WDEmailSessionSMTP()
	{
		this(0);
	}

	public WDEmailSessionSMTP(long handle)
	{
		super(10, handle);
	}
}

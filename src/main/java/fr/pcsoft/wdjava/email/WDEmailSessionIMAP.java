package fr.pcsoft.wdjava.email;

import element.ElementNatif;

/**
 * The WL type of an IMAP session (reading and sorting a mailbox on its server), held by the runtime's native library (its e-mail module, 10) under its
 * handle.
 */
public class WDEmailSessionIMAP extends ElementNatif
{
	public WDEmailSessionIMAP()
	{
		this(0);
	}

	public WDEmailSessionIMAP(long handle)
	{
		super(10, handle);
	}
}

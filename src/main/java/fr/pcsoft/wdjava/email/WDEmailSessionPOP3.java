package fr.pcsoft.wdjava.email;

import element.ElementNatif;

/**
 * The WL type of a POP3 session (reading a mailbox), held by the runtime's native library (its e-mail module, 10) under its
 * handle.
 */
public class WDEmailSessionPOP3 extends ElementNatif
{
	public WDEmailSessionPOP3()
	{
		this(0);
	}

	public WDEmailSessionPOP3(long handle)
	{
		super(10, handle);
	}
}

package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/**
 * The WL type of a POP3 session (reading a mailbox), held by the runtime's native library (its e-mail module, 10) under its
 * handle.
 */
public class WDEmailSessionPOP3 extends ElementBase
{
	public WDEmailSessionPOP3()
	{
	}

	public WDEmailSessionPOP3(long handle)
	{
		super(handle);
	}

	@Override
	public int getElementType()
	{
		return 10;
	}

	/** It has no property that holds elements. */
	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		WDErreurManager.proprieteNonSupportee(propriete);
		return 0;
	}
}

package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** A document of a conversation element. */
public class WDIADocument extends WDIAObjet
{
	public WDIADocument(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}
}

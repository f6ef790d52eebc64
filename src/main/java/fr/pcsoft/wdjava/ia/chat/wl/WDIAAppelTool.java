package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** A tool call of a conversation element. */
public class WDIAAppelTool extends WDIAObjet
{
	public WDIAAppelTool(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}
}

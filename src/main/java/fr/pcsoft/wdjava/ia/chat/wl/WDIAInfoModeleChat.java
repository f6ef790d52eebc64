package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** The description of a chat model (server, model, key). */
public class WDIAInfoModeleChat extends WDIAObjet
{
	public WDIAInfoModeleChat(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}
}

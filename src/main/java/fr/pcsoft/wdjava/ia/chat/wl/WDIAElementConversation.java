package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** An element of a conversation with an AI model; its documents, images and tool calls are element properties. */
public class WDIAElementConversation extends WDIAObjet
{
	public WDIAElementConversation(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete, EWDPropriete.PROP_DOCUMENTS, EWDPropriete.PROP_IMAGES, EWDPropriete.PROP_TOOLS);
	}
}

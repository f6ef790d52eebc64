package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ia.chat.WDChatActionSendUserMessage;
import fr.pcsoft.wdjava.ia.chat.WDChatItem;

import app.ai.ToolException;

/** An element of a conversation with an AI model; its documents, images and tool calls are element properties. */
public class WDIAElementConversation extends WDIAObjet
{
	/** The engine's item it was made from (WDChatItem.createDinoElement), null otherwise. */
	private WDChatItem chatItem;
	/** The send action of the request it is (ChatClientImpl.sendRequest). */
	private WDChatActionSendUserMessage sendAction;

	public WDIAElementConversation(long handle)
	{
		super(handle);
	}

	public WDIAElementConversation(long handle, WDChatItem chatItem)
	{
		super(handle);
		this.chatItem = chatItem;
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete, EWDPropriete.PROP_DOCUMENTS, EWDPropriete.PROP_IMAGES, EWDPropriete.PROP_TOOLS);
	}

	/** The engine's item behind it; an element that has none is refused. */
	public WDChatItem getChatItem() throws ToolException
	{
		if (chatItem == null) throw new ToolException("getChatItem : l'élément n'a pas d'item du moteur.", 0);
		return chatItem;
	}

	public void setSendAction(WDChatActionSendUserMessage sendAction)
	{
		this.sendAction = sendAction;
	}

	public void setPositiveFeedback() throws ToolException
	{
		getChatItem().setRating(WDChatItem.Rating.POSITIVE);
	}

	public void setNegativeFeedback() throws ToolException
	{
		getChatItem().setRating(WDChatItem.Rating.NEGATIVE);
	}

	public long getItemId() throws ToolException
	{
		return getChatItem().getItemId();
	}

	public int getRoleValue() throws ToolException
	{
		return getChatItem().getRole().value;
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new DocumentDescriptor(this), new ImageDescriptor(this), new ToolCallDescriptor(this)};
	}
}

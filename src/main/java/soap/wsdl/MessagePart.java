/*
 * Holds one named part of a WSDL message: its XML type name and the Message that owns it. The
 * document is reached through that owner, so getDocument needs setSequence to have been called
 * first.
 */
package soap.wsdl;

import xml.QName;
import logging.Logger;

public class MessagePart implements WsdlNode
{
	public Message sequence  = null;
	public String 	name      = "";
	public QName 	type      = null;

	public MessagePart(String sName)
	{
		super();
		name = sName != null ? sName : "";
	}
	
	public final Message getSequence()
	{
		return sequence;
	}

	public final void setType(QName _type)
	{
		// The type can be set only once. If a second call gets past the assertion, the check below
		// keeps the first type.
		Logger.assertNull(type, "Le type de l'élément a déjà été spécifié.");
		if (type == null)
			type = _type;
	}

	public final void setSequence(Message sequence)
	{
		this.sequence = sequence;
	}

	public final String getName()
	{
		return name;
	}

	public final QName getType()
	{
		return type;
	}

	@Override
	public void release()
	{
		// The type is kept, but getName returns null from here on.
		sequence = null;
		name     = null;
	}

	@Override
	public WsdlDocument getDocument()
	{
		return sequence.getDocument();
	}
}

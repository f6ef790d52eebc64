/*
 * Names one part of a web-service message and holds its action string and the Binding that links
 * it to a document; getDocument returns null until setType is called.
 */
package soap.wsdl;

public class Part implements WsdlNode
{
	public Binding type = null;
	/**
	 * Nom de la "partie" du message web-service.
	 */
	public String  name = "";
	public String action = "";
	
	public Part(String sName)
	{
		super();
		name = sName != null ? sName : "";
	}
	
	public final String getAction()
	{
		return action;
	}

	@Override
	public WsdlDocument getDocument()
	{
		return type != null ? type.getDocument() : null;
	}

	public final void setType(Binding type)
	{
		this.type = type;
	}

	public final Binding getType()
	{
		return type;
	}

	public final String getName()
	{
		return name;
	}

	@Override
	public void release()
	{
		// Once the Binding is dropped, getDocument returns null again, and getName returns null.
		type                  = null;
		name                  = null;
	}

	public final void setAction(String action)
	{
		this.action = action;
	}
}

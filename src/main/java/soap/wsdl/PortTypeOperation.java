package soap.wsdl;

import xml.QName;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import logging.Logger;
import xsd.model.ElementDecl;
import xsd.model.PrimitiveType;
import xsd.model.VoidType;
import xsd.model.SchemaComponent;
import xsd.model.XsdType;

public class PortTypeOperation implements WsdlNode
{
	// Constantes
	public static final ParamList EMPTY_PARAMS = new ParamList(0);
    public static final String REQUEST_SUFFIX  = "Request";
    public static final String RESPONSE_SUFFIX = "Response";
    public static final String SOLICIT_SUFFIX  = "Solicit";
    
	/**
	 * Type d'opération.
	 */
	public enum Style
	{
		/**
		 * Erreur, inconnu.
		 */
		NONE,
		/**
		 * Operation à sens unique.
		 */
		ONE_WAY,
		/**
		 * Opération de requête-réponse.
		 */
		REQUEST_RESPONSE,
		/**
		 * Opération d'interrogation (requête par le serveur).
		 */
		SOLICIT_RESPONSE,
		/**
		 * Opération de notification (pas de requête par le client).
		 */
		NOTIFICATION;
		
		public static Style[] allStyles()
		{
			// Returns a new array on each call, so callers may modify it.
			return new Style[] { NONE, ONE_WAY, REQUEST_RESPONSE, SOLICIT_RESPONSE, NOTIFICATION };
		}
	}
    
	/**
	 * Liste de paramètres décrivant une opération.
	 */
	public static class ParamList
	{
		/**
		 * Noms des paramètres.
		 */
		public String[] names;
		
		/**
		 * Types des paramètres.
		 */
		public XsdType[] types;

		/**
		 * Construit une nouvelle liste de paramètres de la taille spécifiée.
		 * @param iSize taille de la liste.
		 */
		public ParamList(int iSize)
		{
			// A size of zero or less leaves both arrays null rather than allocating empty ones.
			if (iSize > 0)
			{
				names = new String[iSize];
				types = new XsdType [iSize];
			}
		}

		public int size()
		{
			if (names != null)
				return names.length;
			else
				return 0;
		}

		/**
		 * Retourne le nom du paramètre à l'index donné.
		 * @param index index du paramètre.
		 * @return le nom du paramètre ou <code>null</code> si l'opération n'a pas de paramètres.
		 */
		public final String nameAt(int index)
		{
			return names != null ? names[index] : null;
		}

		/**
		 * Retourne le type du paramètre à l'index donné.
		 * @param index index du paramètre.
		 * @return le type du paramètre ou <code>null</code> si l'opération n'a pas de paramètres.
		 */
		public final XsdType typeAt(int index)
		{
			return types != null ? types[index] : null;
		}
	}
	
    // Variables
	public PortType 	binding        = null;
    public String 		name           = "";
    public Style 		style          = Style.NONE;
    public NamedElementRef 	inputMessage   = null;
    public OutputElementRef 			outputMessage  = null;
    public LinkedList<SimpleElementRef> faults         = null;
    public String      soapAction     = null;
    public boolean     wrapped        = false;
    public ParamList   paramList      = null;
    public Object      returnValue    = null;
    
    /**
     * Construit une opération portant le nom donné.
     */
    public PortTypeOperation(String sName)
    {
    	super();
    	// A null name becomes empty so name comparisons in PortType.findOperation() need no null
    	// check.
    	name = sName != null ? sName : "";
    }

    public final ParamList buildParams()
    {
    	// Built once and cached, including the shared EMPTY_PARAMS result.
    	if (paramList != null)	// Déjà construit.
    		return paramList;
    	
    	if (inputMessage != null)
    	{
    		Message element = inputMessage.getElement();
    		if (element != null && element.getAttributeCount() > 0)
    		{	// II y a des attributs.
    			int      index;
    			QName    type;
    			XsdType  xsdType;
    			
    			// Slots are sized from the attribute count; an attribute whose declaration is not
    			// found fills no slot, and the unused trailing entries are trimmed afterwards.
    			paramList = new ParamList(element.getAttributeCount());
    			index     = 0;
    			for (Iterator<MessagePart> i = element.attributeIterator(); i.hasNext(); )
    			{
    				MessagePart attr = i.next();
    				type = attr.getType();
    				// Types in the XSD namespace resolve by local part alone; others need a
    				// declaration lookup through the bound document.
    				if (PrimitiveType.isXsdNamespace(type))
    				{	// On peut l'acheminer directement.
    					paramList.names[index] = attr.getName();
    					paramList.types[index] = PrimitiveType.forXsdName(type.localPart); index += 1;
    				}
    				else
    				{	// Il faut le rechercher.
    					// Needs a binding, since the document comes from it.
    					SchemaComponent xsdComp = getDocument().findDeclaration(type);
    					Logger.assertNotNull(xsdComp, "Entité XSD non trouvée.");
    					if (xsdComp != null)
    					{
    						// An element declaration supplies its own local name; any other
    						// component keeps the attribute's name.
    						paramList.names[index] = xsdComp instanceof ElementDecl ?
    								xsdComp.qname.localPart : attr.getName(); 
    						xsdType                = xsdComp.resolveType();
    						paramList.types[index] = xsdType; index += 1;
    					}
    				}
    			}
    			
    			if (index < paramList.size())
    			{
    				paramList.names = Arrays.copyOf(paramList.names, index);
    				paramList.types = Arrays.copyOf(paramList.types, index);
    			}
    			
    			return paramList;
    		}
    	}
    	
    	// La fonction se poursuit car il n'y a pas d'entrées.
    	return paramList = EMPTY_PARAMS;
    }
    
    @Override
    public WsdlDocument getDocument()
    {
    	return binding != null ? binding.getDocument() : null;
    }

    /**
     * Copies the collection, so later changes to the argument do not affect the faults; a null
     * argument throws.
     */
    public final void setFaults(Collection<SimpleElementRef> exceptions)
	{
    	this.faults = new LinkedList<SimpleElementRef> (exceptions);
	}

	public final void setInput(NamedElementRef input)
	{
		inputMessage = input;
	}

	public final void setStyle(Style style)
	{
		this.style = style;
	}

	public final void setOutput(OutputElementRef output)
	{
		outputMessage = output;
	}

	public final void setBinding(PortType binding)
	{
		this.binding = binding;
	}

	public final void setWrapped(boolean wrapped)
	{
		this.wrapped = wrapped;
	}
	
	public final Object getReturnValue()
	{
		// Cached once resolved; a failed declaration lookup leaves it null, so the lookup runs
		// again on the next call.
		if (returnValue != null)	// If it was already resolved, return quickly.
			return returnValue;
		else
		{
			if (outputMessage != null)
			{
				Message element = outputMessage.getElement();
				if (element != null)
				{
					// Only the first attribute of the output element describes the return value.
					MessagePart attr = element.getAttribute(0);
					if (attr != null)
					{
						QName type = attr.getType();
						if (PrimitiveType.isXsdNamespace(type))
							returnValue = PrimitiveType.forXsdName(type.localPart);
						else
						{
							returnValue = getDocument().findDeclaration(type);
							Logger.assertNotNull(returnValue, "Entité XSD non trouvée.");
						}
						return returnValue;
					}
				}
			}
			
			// No output message, element or attribute means the operation returns void.
			return returnValue = VoidType.VOID_TYPE;
		}
	}

	public final NamedElementRef getInput()
	{
		return inputMessage;
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * For request-response, "GetQuote" gives "GetQuoteRequest"; for solicit-response,
	 * "GetQuoteSolicit"; other styles use the bare name.
	 */
	public final String getRequestName()
	{
		switch (style)
		{
			case REQUEST_RESPONSE:
				return new StringBuilder().append( name ).append( REQUEST_SUFFIX ).toString();
				
			case SOLICIT_RESPONSE:
				return new StringBuilder().append( name ).append( SOLICIT_SUFFIX ).toString();
				
			case ONE_WAY:
			case NOTIFICATION:
			default:	// Both names are equal.
				return name;
		}
	}

	/**
	 * Both response-bearing styles give "GetQuoteResponse" for "GetQuote"; other styles use the
	 * bare name.
	 */
	public final String getResponseName()
	{
		switch (style)
		{
			case REQUEST_RESPONSE:
			case SOLICIT_RESPONSE:
				return new StringBuilder().append( name ).append( RESPONSE_SUFFIX ).toString();

			case ONE_WAY:
			case NOTIFICATION:
			default:	// Both names are equal.
				return name;
		}
	}

	public final OutputElementRef getOutput()
	{
		return outputMessage;
	}

	public final PortType getBinding()
	{
		return binding;
	}

	public final Style getStyle()
	{
		return style;
	}

	public final boolean isWrapped()
	{
		return wrapped;
	}

	/**
	 * Releases the owned messages and faults; name becomes null, so getName() returns null
	 * afterwards.
	 */
	@Override
	public void release()
	{
		binding = null;
		name    = null;
		if (inputMessage != null)
		{
			inputMessage.release(); inputMessage = null;
		}
		if (outputMessage != null)
		{
			outputMessage.release(); outputMessage = null;
		}
		if (faults != null)
		{
			for (SimpleElementRef f : faults)
				f.release();
			faults.clear();
			faults = null;
		}
	}

	public final void setSoapAction(String s)
	{
		soapAction = s;
	}
}

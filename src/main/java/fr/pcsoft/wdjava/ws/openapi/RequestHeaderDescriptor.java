/*
 * Read-only accessor exposing an OpenAPI request's HTTP header property as WDChaine values; its
 * index is resolved on the parent request at each call and its element type code comes from
 * WDChaine.Z1().
 */
package fr.pcsoft.wdjava.ws.openapi;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaine;

import element.ElementBase;

public class RequestHeaderDescriptor extends ElementBase.PropertyAccessor
{
	private final WDWSOpenAPIRequete requete;
	public RequestHeaderDescriptor(WDWSOpenAPIRequete _parent)
	{
		_parent.super();
		requete = _parent;
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public int getIndex()
	{
		return requete.getPropertyIndex(EWDPropriete.PROP_ENTETEHTTP);
	}

	@Override
	public Class getClasseType()
	{
		return WDChaine.class;
	}
	
	@Override
	public int getTypeElement()
	{
		return WDChaine.Z1();
	}
}

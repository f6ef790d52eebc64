/*
 * Read-only typed accessor for an OpenAPI response's header property; getIndex asks the parent
 * response each time, elements are WDChaine, z1 yields a new empty WDChaine, and the element type
 * code is taken from WDChaine.Z1().
 */
package fr.pcsoft.wdjava.ws.openapi;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import element.ElementBase;

public class ResponseHeaderDescriptor extends ElementBase.TypedPropertyAccessor
{
	private final WDWSOpenAPIReponse reponse;
	public ResponseHeaderDescriptor(WDWSOpenAPIReponse _parent)
	{
		_parent.super();
		reponse = _parent;
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public int getIndex()
	{
		return reponse.getPropertyIndex(EWDPropriete.PROP_ENTETE);
	}
	
	@Override
	public WDObjet z1()
	{
		return new WDChaine();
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

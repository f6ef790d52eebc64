/*
 * Read-only property accessor for an HTML node's children by name: its index comes from the
 * owner's mapping of PROP_NOEUDFILSPARNOM, and it reports WDHTMLNoeud as its element class.
 */
package html;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.html.WDHTMLNoeud;

import element.ElementBase;

public class NamedChildNodesProperty extends ElementBase.PropertyAccessor
{

	private final HtmlNodeBase owner;

	public NamedChildNodesProperty(HtmlNodeBase htmlNodeBase)
	{
		htmlNodeBase.super();
		owner = htmlNodeBase;
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public int getIndex()
	{
		return owner.getPropertyIndex(EWDPropriete.PROP_NOEUDFILSPARNOM);
	}

	@Override
	public Class getClasseType()
	{
		return WDHTMLNoeud.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}
}

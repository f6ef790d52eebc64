/*
 * Supplies a PDF field's property accessor as a single-valued option whose index comes from the
 * owning field's PROP_OPTION property and whose element class is WDPDFOptionChamp.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class OptionDescriptor extends ElementBase.PropertyAccessor
{
	public final WDPDFChamp owner;

	public OptionDescriptor( WDPDFChamp champ)
	{
		// The accessor is an inner class of the field's base class
		champ.super();
		// Kept so getOptionIndex can query the field's property index.
		owner = champ;
	}

	@Override
	public boolean isMultiValued()
	{
		return false;
	}

	@Override
	public int getOptionIndex()
	{
		return owner.getPropertyIndex( EWDPropriete.PROP_OPTION);
	}

	@Override
	public Class<?> getClasseType()
	{
		return WDPDFOptionChamp.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}	
}

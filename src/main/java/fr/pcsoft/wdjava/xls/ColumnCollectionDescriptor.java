/*
 * Read-only accessor for a spreadsheet document's column property, typed WDXLSColonne; getIndex
 * asks the bound document each time, and 111 is the element type code shared with the other
 * spreadsheet collections.
 */
package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class ColumnCollectionDescriptor extends ElementBase.PropertyAccessor
{
	private final WDXLSDocument document;
	public ColumnCollectionDescriptor(WDXLSDocument document)
	{
		document.super();
		this.document = document; 
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public int getIndex()
	{
		return document.getPropertyIndex(EWDPropriete.PROP_COLONNE);
	}
	
	@Override
	public int getTypeElement()
	{
		return 111;
	}

	@Override
	public Class getClasseType()
	{
		return WDXLSColonne.class;
	}
}

/*
 * Read-only accessor for a spreadsheet document's column-by-name property, typed WDXLSColonne,
 * with the index looked up on the bound document at each call; it overrides no get, c or n.
 */
package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

/**
 * Descripteur de la collection des colonnes par nom
 *
 */
public class ColumnByNameCollectionDescriptor extends ElementBase.PropertyAccessor
{
	private final WDXLSDocument document;
	public ColumnByNameCollectionDescriptor(WDXLSDocument document)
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
		return document.getPropertyIndex(EWDPropriete.PROP_COLONNEPARNOM);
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

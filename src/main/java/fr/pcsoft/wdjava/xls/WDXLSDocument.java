package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementNatif;

/** An XLS document: the runtime's native object at its handle; its rows, columns, cells and comments are element properties. */
public class WDXLSDocument extends ElementNatif
{
	public WDXLSDocument(long handle, int options)
	{
		super(111, handle);
	}

	public WDXLSDocument(int options)
	{
		this(0, options);
	}

	/** The rank of an element property among the object's ones. */
	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_LIGNE:
				return 0;
			case PROP_COLONNE:
				return 1;
			case PROP_COLONNEPARNOM:
				return 2;
			case PROP_CELLULE:
				return 3;
			case PROP_COMMENTAIRE:
				return 4;
			default:
				return super.getPropertyIndex(propriete);
		}
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new RowCollectionDescriptor(this), new ColumnCollectionDescriptor(this), new ColumnByNameCollectionDescriptor(this),
				new CellCollectionDescriptor(this), new CommentCollectionDescriptor(this)};
	}
}

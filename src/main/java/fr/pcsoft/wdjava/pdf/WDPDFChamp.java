package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementNatif;

/** A field of a PDF form: the runtime's native object at its handle; its options are an element property. */
public class WDPDFChamp extends ElementNatif
{
	public WDPDFChamp(long handle, int options)
	{
		super(111, handle);
	}

	public WDPDFChamp(int options)
	{
		this(0, options);
	}

	/** The rank of an element property among the object's ones. */
	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_OPTION:
				return 0;
			default:
				return super.getPropertyIndex(propriete);
		}
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new OptionDescriptor(this)};
	}
}

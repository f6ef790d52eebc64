package fr.pcsoft.wdjava.ui.couleur;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** A colour of a palette: the runtime's native object at its handle. */
public class WDCouleurJNI extends ElementBase
{
	public WDCouleurJNI(long handle, int options)
	{
		super(handle);
	}

	public WDCouleurJNI(int options)
	{
		this(0, options);
	}

	@Override
	public int getElementType()
	{
		return 111;
	}

	/** The rank of an element property among the object's ones. */
	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		WDErreurManager.proprieteNonSupportee(propriete);
		return 0;
	}
}

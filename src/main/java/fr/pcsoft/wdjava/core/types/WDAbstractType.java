package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.Arrays;

/**
 * Base of the WL types made of native or Java objects: a type lists the properties it supports,
 * and reads and writes them in getPropInternal and setPropInternal.
 */
public abstract class WDAbstractType extends WDObjet
{
	protected WDAbstractType(int options)
	{
	}

	public EWDPropriete[] getSupportedProperties()
	{
		return new EWDPropriete[0];
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (!Arrays.asList(getSupportedProperties()).contains(propriete)) return super.getProp(propriete);
		return getPropInternal(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (!Arrays.asList(getSupportedProperties()).contains(propriete)) super.setProp(propriete, valeur);
		else setPropInternal(propriete, valeur);
	}

	public WDObjet getPropInternal(EWDPropriete propriete)
	{
		WDErreurManager.proprieteNonSupportee(propriete);
		return null;
	}

	public void setPropInternal(EWDPropriete propriete, WDObjet valeur)
	{
		WDErreurManager.proprieteNonSupportee(propriete);
	}

	/** Back to the value of a new variable of the type. */
	public abstract void razVariable();

	/** The native object behind the value, 0 when none. */
	public long getIdentifiantJNI()
	{
		return 0;
	}
}

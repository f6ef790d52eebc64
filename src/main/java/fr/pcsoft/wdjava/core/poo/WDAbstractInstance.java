package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A variable that refers to an object (a class instance, a native WL type such as an HTTP
 * request): members, properties and methods go to the object; assigning an instance, or an
 * object of its class, makes this one refer to that object.
 */
public abstract class WDAbstractInstance extends WDObjet
{
	protected Object objet;

	protected WDAbstractInstance(Object objet)
	{
		this.objet = objet;
	}

	public Object getObjet()
	{
		return objet;
	}

	private WDObjet cible()
	{
		return objet instanceof WDObjet ? (WDObjet) objet : NULL;
	}

	@Override
	public WDObjet getValeur()
	{
		return cible();
	}

	public boolean isAllloue()
	{
		return objet != null;
	}

	/** Allocates the object when it is missing; the subclasses that know its class do it. */
	public void allocationAuto()
	{
	}

	@Override
	public boolean isNull()
	{
		return objet == null;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDAbstractInstance) objet = ((WDAbstractInstance) valeur).objet;
		else if (valeur.isNull()) objet = null;
		else if (objet == null || objet.getClass().isInstance(valeur)) objet = valeur;
		else if (objet instanceof WDObjet) ((WDObjet) objet).setValeur(valeur);
		else super.setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return cible().getString();
	}

	@Override
	public WDObjet get(String nom)
	{
		return cible().get(nom);
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		return cible().getProp(p);
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet valeur)
	{
		cible().setProp(p, valeur);
	}

	@Override
	public WDObjet invoquerMethode(String nom, WDObjet... parametres)
	{
		return cible().invoquerMethode(nom, parametres);
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		T t = super.checkType(classe);
		if (t != null) return t;
		if (objet instanceof WDObjet) return ((WDObjet) objet).checkType(classe);
		return classe.isInstance(objet) ? classe.cast(objet) : null;
	}
}

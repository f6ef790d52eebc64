package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

import java.math.BigDecimal;

/**
 * A WL variant: holds a value of any type, or Null. Reaching a member v.Nom of a variant that
 * holds no object makes it an object of variant members (as a JSON object).
 */
public class WDVariant extends WDObjet
{
	private WDObjet valeur;

	public WDVariant()
	{
	}

	public WDVariant(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur == null ? NULL : valeur;
	}

	@Override
	public boolean isNull()
	{
		return valeur == null || valeur.isNull();
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public long getLong()
	{
		return getValeur().getLong();
	}

	@Override
	public double getDouble()
	{
		return getValeur().getDouble();
	}

	@Override
	public BigDecimal getBigDecimal()
	{
		return getValeur().getBigDecimal();
	}

	@Override
	public boolean getBoolean()
	{
		return getValeur().getBoolean();
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return getValeur().getDonneeBinaire();
	}

	@Override
	public boolean isNumerique()
	{
		return getValeur().isNumerique();
	}

	@Override
	public boolean isChaine()
	{
		return getValeur().isChaine();
	}

	@Override
	public int getTypeVar()
	{
		return 31;
	}

	/** Takes a copy of a simple value; a structure, array or object is shared. */
	@Override
	public void setValeur(WDObjet v)
	{
		if (v instanceof WDVariant) v = ((WDVariant) v).valeur;
		valeur = v == null || v.isNull() ? null : v.getClone();
	}

	/** Empties the variant: it holds Null again. */
	public void razVariable()
	{
		valeur = null;
	}

	@Override
	public WDObjet get(String nom)
	{
		if (!(valeur instanceof WDTableauAssociatif) && (valeur == null || valeur.isChaine() || valeur.isNumerique()))
		{
			valeur = new WDTableauAssociatif(0, null, 31, 0, null);
		}
		return valeur.get(nom);
	}

	@Override
	public WDObjet get(int indice)
	{
		return getValeur().get(indice);
	}

	/** ..Occurrence: the count of elements, 0 for Null, 1 for a single value. */
	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE)
		{
			if (isNull()) return new WDEntier4(0);
			IWDCollection c = valeur.checkType(IWDCollection.class);
			return new WDEntier4(c == null ? 1 : (int) c.getNbElementTotal());
		}
		return getValeur().getProp(p);
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		T t = super.checkType(classe);
		return t != null || valeur == null ? t : valeur.checkType(classe);
	}

	/** Marks a value that is evaluated where it is used (isEvaluable). */
	public interface Evaluable
	{
	}
}

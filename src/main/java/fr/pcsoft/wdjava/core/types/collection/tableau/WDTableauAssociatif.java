package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A WL associative array: elements reached by a text key, t["MS"]; reaching a missing key adds
 * its element. FOR EACH runs over the elements in the order of their keys' addition.
 */
public class WDTableauAssociatif extends WDAbstractTableau
{
	private final Map<String, WDObjet> elements = new LinkedHashMap<>();

	/** options, default key, WL type of the elements, options, allocator of the elements. */
	public WDTableauAssociatif(int options, WDObjet cleDefaut, int typeElement, int options2, IWDAllocateur allocateur)
	{
		super(options, allocateur != null ? allocateur.getTypeWL() : typeElement, allocateur);
	}

	/** options, default key, options, type of the keys, WL type of the elements, allocator. */
	public WDTableauAssociatif(int options, WDObjet cleDefaut, int options2, int typeCle, int typeElement, IWDAllocateur allocateur)
	{
		super(options, allocateur != null ? allocateur.getTypeWL() : typeElement, allocateur);
	}

	@Override
	public WDObjet get(String cle)
	{
		WDObjet element = elements.get(cle);
		if (element == null)
		{
			element = WDTableauSimple.creerElement(typeElement, allocateur);
			elements.put(cle, element);
		}
		return element;
	}

	@Override
	public WDObjet get(WDObjet cle)
	{
		return get(cle.getString());
	}

	public boolean existe(String cle)
	{
		return elements.containsKey(cle);
	}

	public void supprime(String cle)
	{
		elements.remove(cle);
	}

	public void supprimerTout()
	{
		elements.clear();
	}

	@Override
	public long getNbElementTotal()
	{
		return elements.size();
	}

	/** The key of the element at that position (from 0), in the order the elements were added. */
	public String getCle(long indice)
	{
		return new ArrayList<>(elements.keySet()).get((int) indice);
	}

	@Override
	public WDObjet getElementByIndice(long indice)
	{
		return indice >= 0 && indice < elements.size() ? new ArrayList<>(elements.values()).get((int) indice) : null;
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_OCCURRENCE: return new WDEntier4(elements.size());
			case PROP_VIDE: return new WDBooleen(elements.isEmpty());
			default: return super.getProp(p);
		}
	}

	/** t = other associative array: same keys, copies of the values. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		if (!(valeur.getValeur() instanceof WDTableauAssociatif))
		{
			super.setValeur(valeur);
			return;
		}
		Map<String, WDObjet> source = new LinkedHashMap<>(((WDTableauAssociatif) valeur.getValeur()).elements);
		elements.clear();
		for (Map.Entry<String, WDObjet> e : source.entrySet()) get(e.getKey()).setValeur(e.getValue());
	}

	public boolean isTableauAssociatif()
	{
		return true;
	}

	/** An associative array has no dimensions to set: its elements come with their keys. */
	public void setDimensions(int[] dimensions, int tailleAvantAllocation)
	{
		WDErreurManager.declencherErreur("Un tableau associatif n'a pas de dimension à fixer.");
	}

	public void addElement(WDObjet valeur)
	{
		WDErreurManager.declencherErreur("Un élément de tableau associatif s'ajoute avec sa clé.");
	}

	/** Its elements become copies of those of the source array, under the same keys. */
	public void copyFrom(raltatec.ArrayCollection source)
	{
		setValeur((WDObjet) source);
	}
}

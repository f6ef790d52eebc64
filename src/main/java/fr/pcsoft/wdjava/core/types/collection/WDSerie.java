/*
 * Wraps a fixed array of the values written as [a, b, c]. As an IWDCollection it gives them from
 * index 0 to consumers such as WDTableauSimple.setValeur, which copies each one, while WL code
 * reads them through get, numbered from 1.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** A series of values [a, b, c]: assigned to a structure member by member, to an array element by element. */
public class WDSerie extends WDObjet implements IWDCollection
{
	private final WDObjet[] elements;

	public WDSerie(WDObjet[] elements)
	{
		this.elements = elements;
	}

	@Override
	public long getNbElementTotal()
	{
		return elements.length;
	}

	@Override
	public WDObjet getElementByIndice(long indice)
	{
		// An index outside 0 to length-1 gives null rather than a WL error.
		return indice >= 0 && indice < elements.length ? elements[(int) indice] : null;
	}

	@Override
	public WDObjet get(int indice)
	{
		// Index 0, or one past the end, raises a WL error. For a series of 3 values, get(3) gives
		// elements[2].
		if (indice < 1 || indice > elements.length) WDErreurManager.declencherErreur("Indice " + indice + " hors de la série (" + elements.length + " éléments).");
		return elements[indice - 1];
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(elements.length);
		return super.getProp(p);
	}
}

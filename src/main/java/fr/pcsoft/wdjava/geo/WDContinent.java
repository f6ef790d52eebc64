package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDFabriqueNative;

import java.util.function.LongFunction;

/** A continent (ContinentRécupère, ContinentListe): the runtime's native object at its address. */
public class WDContinent extends WDObjet
{
	/** The native object, 0 for an empty continent. */
	public final long adresse;

	public WDContinent(long adresse, int options)
	{
		this.adresse = adresse;
	}

	public WDContinent(int options)
	{
		this(0, options);
	}

	/** Makes the continents of an array, one per native address. */
	public static class FabriqueContinent extends WDFabriqueNative implements LongFunction<WDObjet>
	{
		public FabriqueContinent(int options)
		{
			super(WDContinent.class);
		}

		@Override
		public WDObjet apply(long adresse)
		{
			return new WDContinent(adresse, 0);
		}

		@Override
		public WDObjet creerInstance()
		{
			return new WDContinent(0);
		}
	}
}

package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDFabriqueNative;

import java.util.function.LongFunction;

/** A country (PaysRécupère, PaysListe): the runtime's native object at its address. */
public class WDPays extends WDObjet
{
	/** The native object, 0 for an empty country. */
	public final long adresse;

	public WDPays(long adresse, int options)
	{
		this.adresse = adresse;
	}

	public WDPays(int options)
	{
		this(0, options);
	}

	/** Makes the countries of an array, one per native address. */
	public static class FabriquePays extends WDFabriqueNative implements LongFunction<WDObjet>
	{
		public FabriquePays(int options)
		{
			super(WDPays.class);
		}

		@Override
		public WDObjet apply(long adresse)
		{
			return new WDPays(adresse, 0);
		}

		@Override
		public WDObjet creerInstance()
		{
			return new WDPays(0);
		}
	}
}

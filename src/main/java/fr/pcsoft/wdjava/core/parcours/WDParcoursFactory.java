package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/**
 * FOR EACH x OF collection: over an array, an associative array, a series, or a variant that
 * holds one. The traversal's variable is the element itself, so changing it changes the element;
 * the loop variable that the code passes takes a copy of each element. The index variable, when
 * given, takes each element's number from 1, the key variable an associative array's key; a
 * condition skips the elements that do not meet it.
 */
public class WDParcoursFactory
{
	/** The loop variable that the generated code declares before pourTout. */
	public static WDObjet creerVariableParcours(WDObjet collection)
	{
		return new WDVariant();
	}

	/**
	 * collection, variable, then the optional index variable, key variable, condition and
	 * order (null when absent), and two options.
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variable, Object indice, Object cle, Object condition, Object ordre, int options, int options2)
	{
		IWDCollection c = collection.checkType(IWDCollection.class);
		if (c == null && collection instanceof WDVariant)
		{
			if (collection.isNull()) return new Parcours(collection, null, variable, null, null, null);
			// A variant holding one value: that value alone.
			c = new IWDCollection()
			{
				public long getNbElementTotal() { return 1; }
				public WDObjet getElementByIndice(long i) { return i == 0 ? collection.getValeur() : null; }
			};
		}
		if (c == null) WDErreurManager.declencherErreur("FOR EACH impossible sur une valeur de type " + collection.getNomType() + ".");
		return new Parcours(collection, c, variable, (WDObjet) indice, (WDObjet) cle, (IWDConditionParcours) condition);
	}

	static class Parcours implements IWDParcours
	{
		private final WDObjet source;
		private final IWDCollection collection;
		private final WDObjet variable;
		private final WDObjet variableIndice;
		private final WDObjet variableCle;
		private final IWDConditionParcours condition;
		private int indice;
		private WDObjet courant;

		Parcours(WDObjet source, IWDCollection collection, WDObjet variable, WDObjet variableIndice, WDObjet variableCle, IWDConditionParcours condition)
		{
			this.source = source;
			this.collection = collection;
			this.variable = variable;
			this.variableIndice = variableIndice;
			this.variableCle = variableCle;
			this.condition = condition;
		}

		@Override
		public boolean testParcours()
		{
			while (collection != null && indice < collection.getNbElementTotal())
			{
				courant = collection.getElementByIndice(indice++);
				if (variable != null) variable.setValeur(courant);
				if (variableIndice != null) variableIndice.setValeur(indice);
				if (variableCle != null && collection instanceof WDTableauAssociatif) variableCle.setValeur(((WDTableauAssociatif) collection).getCle(indice - 1));
				if (condition == null || condition.estVerifiee(this)) return true;
			}
			courant = null;
			return false;
		}

		@Override
		public WDObjet getVariableParcours()
		{
			return courant;
		}

		@Override
		public Object getElementCourant()
		{
			return courant;
		}

		@Override
		public int getIndex()
		{
			return indice;
		}

		@Override
		public WDObjet getSource()
		{
			return source;
		}

		@Override
		public void reset()
		{
			indice = 0;
			courant = null;
		}

		@Override
		public void finParcours()
		{
			courant = null;
		}

		@Override
		public void release()
		{
			finParcours();
		}
	}

	/** FOR EACH over a collection into its loop variable, with the options only. */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variable, int options)
	{
		return pourTout(collection, variable, null, null, null, null, options, 0);
	}
}

/*
 * Walks a field's model items by position with no filter. Each testParcours call advances the
 * position and a separate step counter. The walk stops once the position leaves the range 1 to the
 * item count. Otherwise the position is written to the output variable, and the step count to the
 * counter variable when one was supplied.
 */
package fr.pcsoft.wdjava.core.parcours.champ;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDParcoursChampSansFiltre
	extends WDParcoursChamp
{

	public WDParcoursChampSansFiltre(WDObjet pChamp, WDObjet variableDeSortie, WDObjet variableCompteur)
	{
		super(pChamp, variableDeSortie, variableCompteur);
	}

	public static IWDParcours pourTout(WDObjet pChamp)
	{
		// Without a caller variable, a fresh WDEntier4 receives each position.
		return new WDParcoursChampSansFiltre(pChamp, new WDEntier4(), null, 0);
	}
	
	public static IWDParcours pourTout(WDObjet pChamp, WDObjet variableDeSortie)
	{
		return new WDParcoursChampSansFiltre(pChamp, variableDeSortie, null, 0);
	}
	
	public static IWDParcours pourTout(WDObjet pChamp, WDObjet variableDeSortie, WDObjet variableCompteur)
	{
		return new WDParcoursChampSansFiltre(pChamp, variableDeSortie, variableCompteur, 0);
	}

	// Le dernier paramètre n'est pas utilisé.
	public WDParcoursChampSansFiltre(WDObjet pChamp, WDObjet variableDeSortie, WDObjet variableCompteur, int options)
	{
		super(pChamp, variableDeSortie, variableCompteur);
	}

	@Override
	public boolean testParcours()
	{
		indice++;
		++compteur;
	
		int nbId = champ.getModelItemCount();
		// With 3 items, a position that moves from 3 to 4 fails here and ends the walk, but the
		// counter has already been incremented.
		if (indice<=0 || indice>nbId)
		{
			return false;
		}

		if (variableCompteur!=null)
		{
			variableCompteur.setValeur(compteur);
		}
		variableSortie.setValeur(indice);
		return true;
	}
}

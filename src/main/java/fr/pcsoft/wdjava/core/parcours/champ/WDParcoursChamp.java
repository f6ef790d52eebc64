package fr.pcsoft.wdjava.core.parcours.champ;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import ui.ChildControl;

/**
 * FOR EACH item of a control (a looper's rows): testParcours moves to the next item, the output
 * variable takes its number and the counter, when there is one, the count of items walked.
 */
public abstract class WDParcoursChamp implements IWDParcours
{
	protected final WDObjet source;
	protected final ChildControl champ;
	protected final WDObjet variableSortie;
	protected final WDObjet variableCompteur;
	protected int indice;
	protected int compteur;

	public WDParcoursChamp(WDObjet pChamp, WDObjet variableDeSortie, WDObjet variableCompteur)
	{
		source = pChamp;
		champ = pChamp.checkType(ChildControl.class);
		if (champ == null) WDErreurManager.declencherErreur("Le parcours attend un champ.");
		variableSortie = variableDeSortie;
		this.variableCompteur = variableCompteur;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return variableSortie;
	}

	@Override
	public Object getElementCourant()
	{
		return variableSortie;
	}

	@Override
	public int getIndex()
	{
		return compteur;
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
		compteur = 0;
	}

	@Override
	public void finParcours()
	{
	}

	@Override
	public void release()
	{
	}
}

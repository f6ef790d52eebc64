package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import java.util.List;

/**
 * A WL structure. The generated subclasses list their members in getMembreByIndex and
 * getMembreByName; s.Nom reaches a member whatever its case and accents, and assigning a
 * structure copies the members of the same name, a series [a, b] the members in order.
 */
public class WDStructure extends WDClasse
{
	/** The project element that holds the structure (the subclasses give theirs). */
	public Object getEnsemble()
	{
		return null;
	}

	public Object getProjet()
	{
		return null;
	}

	public int getModeContexteHF()
	{
		return 0;
	}

	@Override
	public WDObjet get(String nom)
	{
		WDObjet membre = getMembreByName(plier(nom));
		if (membre == null) return super.get(nom);
		return membre;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet source = valeur.getValeur();
		if (source instanceof WDSerie)
		{
			List<Membre> membres = getMembres();
			WDSerie serie = (WDSerie) source;
			for (int i = 0; i < membres.size() && i < serie.getNbElementTotal(); i++)
			{
				membres.get(i).m_refMembre.setValeur(serie.getElementByIndice(i));
			}
		}
		else if (source instanceof WDClasse)
		{
			if (source == this) return;
			for (Membre m : getMembres())
			{
				WDObjet s = ((WDClasse) source).getMembreByName(plier(m.m_strNomMembreWL));
				if (s != null) m.m_refMembre.setValeur(s);
			}
		}
		else
		{
			WDErreurManager.declencherErreur("Affectation impossible : une structure " + getNomType() + " ne reçoit pas une valeur de type " + valeur.getNomType() + ".");
		}
	}
}

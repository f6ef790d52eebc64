package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** The WL serialisation functions. */
public class WDAPISerialise
{
	/** Format of Désérialise: JSON. */
	public static final int JSON = 1024;

	/**
	 * Désérialise: the array takes one element per element of the JSON array in the buffer; an
	 * element that is a structure or a class takes each member from the JSON member of its name
	 * (case aside), the others keep their value.
	 */
	public static void deserialise(WDTableauSimple tableau, WDObjet buffer, int format)
	{
		if (format != JSON) WDErreurManager.declencherErreur("Format de désérialisation " + format + " non supporté.");
		IWDCollection source = WDAPIVariant.jsonVersVariant(buffer).getValeur().checkType(IWDCollection.class);
		if (source == null || source instanceof WDAPIVariant.ObjetJSON) WDErreurManager.declencherErreur("Le buffer ne contient pas un tableau JSON.");
		tableau.supprimerTout();
		for (long i = 0; i < source.getNbElementTotal(); i++)
		{
			WDObjet valeur = source.getElementByIndice(i).getValeur();
			WDObjet element = tableau.get(tableau.ajoute(null));
			WDClasse objet = element.checkType(WDClasse.class);
			if (objet != null && valeur instanceof WDAPIVariant.ObjetJSON) remplir(objet, (WDAPIVariant.ObjetJSON) valeur);
			else element.setValeur(valeur);
		}
	}

	private static void remplir(WDClasse objet, WDAPIVariant.ObjetJSON membres)
	{
		for (int i = 0; ; i++)
		{
			WDClasse.Membre m = new WDClasse.Membre();
			if (!objet.getMembreByIndex(i, m)) return;
			String nom = m.m_strNomSerialisation != null && !m.m_strNomSerialisation.isEmpty() ? m.m_strNomSerialisation : m.m_strNomMembreWL;
			for (String cle : membres.cles)
			{
				if (!cle.equalsIgnoreCase(nom)) continue;
				WDObjet v = membres.get(cle).getValeur();
				if (!v.isNull()) m.m_refMembre.setValeur(v);
				break;
			}
		}
	}
}

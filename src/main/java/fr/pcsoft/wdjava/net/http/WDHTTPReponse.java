/*
 * Holds an HTTP response as four WL values: the bytes received, the content type, the headers by
 * name and the status. getProp hands out those objects themselves, so a caller that writes ..Etat
 * or ..Contenu changes this response. The constructor with arguments fills the status, the type
 * and the body, and the headers start empty.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/** The WL type httpRéponse: ..Contenu (the bytes received), ..TypeContenu, ..Entête[nom], ..Etat (the HTTP status). */
public class WDHTTPReponse extends WDObjet
{
	private final WDBuffer contenu = new WDBuffer();
	private final WDChaineU typeContenu = new WDChaineU();
	private final WDTableauAssociatif entete = new WDTableauAssociatif(0, null, 16, 0, null);
	private final WDEntier4 etat = new WDEntier4();

	public WDHTTPReponse()
	{
	}

	public WDHTTPReponse(int etat, String typeContenu, byte[] contenu)
	{
		this.etat.setValeur(etat);
		// A null content type is stored as an empty string.
		this.typeContenu.setValeur(typeContenu == null ? "" : typeContenu);
		this.contenu.setValeur(contenu);
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_CONTENU: return contenu;
			case PROP_TYPECONTENU: return typeContenu;
			case PROP_ENTETE: return entete;
			case PROP_ETAT: return etat;
			default: return super.getProp(p);
		}
	}

	/** Takes the values of another response. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// checkType gives null when the value is not a response, and the base class then handles
		// the assignment.
		WDHTTPReponse r = valeur.checkType(WDHTTPReponse.class);
		if (r == null)
		{
			super.setValeur(valeur);
			return;
		}
		// Each part is copied into the existing final objects instead of being replaced, so
		// objects that getProp handed out earlier see the new values.
		contenu.setValeur(r.contenu);
		typeContenu.setValeur(r.typeContenu);
		entete.setValeur(r.entete);
		etat.setValeur(r.etat);
	}
}

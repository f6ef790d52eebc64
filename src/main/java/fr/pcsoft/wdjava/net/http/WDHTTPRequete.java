package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

import java.util.ArrayList;
import java.util.List;

/**
 * The WL type httpRequête: ..URL, ..Méthode (1 GET, 2 POST, 3 HEAD, 4 PUT, 5 DELETE),
 * ..DuréeNonRéponse (ms), ..Entête[nom] (the headers sent), ..Contenu and ..TypeContenu (the body).
 */
public class WDHTTPRequete extends WDObjet
{
	static final String[] METHODES = {"GET", "POST", "HEAD", "PUT", "DELETE"};

	private final WDChaineU url = new WDChaineU();
	private final WDEntier4 methode = new WDEntier4(1);
	private final WDEntier4 dureeNonReponse = new WDEntier4(20000);
	private final Entete entete = new Entete();
	private final WDBuffer contenu = new WDBuffer();
	private final WDChaineU typeContenu = new WDChaineU();

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_URL: return url;
			case PROP_METHODE: return methode;
			case PROP_DUREENONREPONSE: return dureeNonReponse;
			case PROP_ENTETE: return entete;
			case PROP_CONTENU: return contenu;
			case PROP_TYPECONTENU: return typeContenu;
			default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet valeur)
	{
		if (p == EWDPropriete.PROP_ENTETE) entete.setValeur(valeur);
		else getProp(p).setValeur(valeur);
	}

	public String getMethode()
	{
		int m = methode.getInt();
		return m >= 1 && m <= METHODES.length ? METHODES[m - 1] : "GET";
	}

	public WDTableauAssociatif getEntete()
	{
		return entete;
	}

	/** The names of the headers given, in their order. */
	public List<String> getNomsEntete()
	{
		return entete.noms;
	}

	/** The headers: texts by name, that know their names. */
	private static class Entete extends WDTableauAssociatif
	{
		final List<String> noms = new ArrayList<>();

		Entete()
		{
			super(0, null, 16, 0, null);
		}

		@Override
		public WDObjet get(String nom)
		{
			if (!existe(nom)) noms.add(nom);
			return super.get(nom);
		}
	}
}

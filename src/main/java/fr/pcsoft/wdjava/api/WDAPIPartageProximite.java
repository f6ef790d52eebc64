/*
 * Exposes the proximity-sharing functions as static entry points that each open a named
 * WDContexte, forward their arguments to the NearbyShare singleton and release the context in a
 * finally block, so the context is released even when the call throws. All functions act on that
 * one shared instance. Advertising or discovery is started there, connections are requested,
 * accepted or refused by endpoint id, bytes or files go to one or several endpoints, and the stop
 * functions end advertising, discovery or the whole session. The shorter overloads at the end fill
 * in defaults and delegate to the full signatures.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.share.NearbyShare;
import app.util.CollectionUtils;
import app.config.Tag;

public class WDAPIPartageProximite
{
	// Signature complète
	public static void partageProximiteAccepteConnexion(String _sEndpoint, Tag _tagTransfert, Tag _tagFermeture, int _iService, String _sTokenIdentification)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_ACCEPTE_CONNEXION");
		try
		{
			// The int service code becomes a boolean here: only 1 gives true, so 0, 2 or any other
			// value gives false. Advertising and discovery instead forward the int unchanged.
			NearbyShare.getInstance().accepterConnexion(_sEndpoint, _tagTransfert, _tagFermeture, _iService == 1, _sTokenIdentification);
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteArreteAttente()
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_ARRETE_ATTENTE");
		try
		{
			NearbyShare.getInstance().stopAdvertising();
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteArreteRecherche()
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_ARRETE_RECHERCHE");
		try
		{
			NearbyShare.getInstance().stopDiscovery();
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteArreteTout()
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_ARRETE_TOUT");
		try
		{
			NearbyShare.getInstance().shutdown();
		}
		finally
		{
			context.release();
		}
	}

	// Signature complète
	public static void partageProximiteAttendConnexion(String _sName, Tag _tagConnexion, Tag _tagTransfert, Tag _tagFermeture, int _iService)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_ATTEND_CONNEXION");
		try
		{
			// The argument order changes here: the service code goes first for startAdvertising,
			// before the name and the three tags.
			NearbyShare.getInstance().startAdvertising(_iService, _sName, _tagConnexion, _tagTransfert, _tagFermeture);
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteDeconnecte(String _sEndpoint)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_DECONNECTE");
		try
		{
			NearbyShare.getInstance().disconnect(_sEndpoint);
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteDemandeConnexion(String _sEndpoint, String _sTokenIdentification, Tag _tagTransfert, Tag _tagFermeture)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_DEMANDE_CONNEXION");
		try
		{
			// The token comes before the tags in this call, whereas accepterConnexion takes it
			// last.
			NearbyShare.getInstance().requestConnection(_sEndpoint, _sTokenIdentification, _tagTransfert, _tagFermeture);
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteEnvoie(WDObjet _listeDestinations, WDObjet _oData, Tag _tagEnvoi)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_ENVOIE");
		try
		{
			// checkType gives null when the destination argument is not a collection, and that
			// null selects the single-destination branch below.
			IWDCollection collection = _listeDestinations.checkType(IWDCollection.class);
			List<String> endpoints = null;
			if (collection != null)
			{
				// Arrays.asList wraps the converted array in a fixed-size list, so adding to or
				// removing from it throws UnsupportedOperationException. The LinkedList built in
				// the other branch does not. For example, a collection of two endpoint ids gives a
				// two-element list.
				endpoints = Arrays.asList(CollectionUtils.toStringArray(collection));
			}
			else
			{
				// A single destination still goes into a one-element list, so envoyerOctets always
				// receives a list.
				endpoints = new LinkedList<>();
				endpoints.add(_listeDestinations.getString());
			}
			// getDonneeBinaire turns the data argument into bytes before the call. The send tag is
			// passed on unchanged.
			NearbyShare.getInstance().envoyerOctets(endpoints, _oData.getDonneeBinaire(), _tagEnvoi);
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteEnvoieFichier(WDObjet _listeDestinations, String _sNomFichier, Tag _tagEnvoi)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_ENVOIE_FICHIER");
		try
		{
			// Destinations are handled as in partageProximiteEnvoie: a collection becomes a list
			// of its string values, and any other value is read with getString as a single
			// endpoint.
			IWDCollection collection = _listeDestinations.checkType(IWDCollection.class);
			List<String> endpoints = null;
			if (collection != null)
			{
				endpoints = Arrays.asList(CollectionUtils.toStringArray(collection));
			}
			else
			{
				endpoints = new LinkedList<>();
				endpoints.add(_listeDestinations.getString());
			}
			// The file is passed by name only; nothing is read from it in this method.
			NearbyShare.getInstance().envoyerFichier(endpoints, _sNomFichier, _tagEnvoi);
		}
		finally
		{
			context.release();
		}
	}

	// Signature complète
	public static void partageProximiteRechercheAppareil(Tag _tagConnexion, Tag _tagFermeture, int _iService)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_RECHERCHE_APPAREIL");
		try
		{
			// Discovery takes only a connection tag and a closing tag, with the service code first
			// and no transfer tag.
			NearbyShare.getInstance().startDiscovery(_iService, _tagConnexion, _tagFermeture);
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteRefuseConnexion(String _sEndpoint)
	{
		WDContexte context = WDContexteFactory.enter("PARTAGE_PROXIMITE_REFUSE_CONNEXION");
		try
		{
			NearbyShare.getInstance().rejectEndpoint(_sEndpoint);
		}
		finally
		{
			context.release();
		}
	}

	public static void partageProximiteAccepteConnexion(String _sEndpoint, Tag _tagTransfert, int _iService, String _sTokenIdentification)
	{
		// This form has no closing tag, so null is passed for it, while the service code and token
		// pass through unchanged.
		partageProximiteAccepteConnexion(_sEndpoint, _tagTransfert, null, _iService, _sTokenIdentification);
	}

	public static void partageProximiteAttendConnexion(String _sName, Tag _tagConnexion, Tag _tagTransfert, Tag _tagFermeture)
	{
		// The service code defaults to 1.
		partageProximiteAttendConnexion(_sName, _tagConnexion, _tagTransfert, _tagFermeture, 1);
	}
	
	public static void partageProximiteRechercheAppareil(Tag _tagConnexion, Tag _tagFermeture)
	{
		// The service code defaults to 1 here too, as for advertising.
		partageProximiteRechercheAppareil(_tagConnexion, _tagFermeture, 1);
	}

	// Sans token d'identification
	public static void partageProximiteAccepteConnexion(String _sEndpoint, Tag _tagTransfert, Tag _tagFermeture)
	{
		// Without a token, service 0 is used, which accepterConnexion receives as false, and the
		// token is null.
		partageProximiteAccepteConnexion(_sEndpoint, _tagTransfert, _tagFermeture, 0, null);
	}

	public static void partageProximiteAccepteConnexion(String _sEndpoint, Tag _tagTransfert)
	{
		// This form also drops the closing tag, passing null for it as well as for the token.
		partageProximiteAccepteConnexion(_sEndpoint, _tagTransfert, null, 0, null);
	}

}

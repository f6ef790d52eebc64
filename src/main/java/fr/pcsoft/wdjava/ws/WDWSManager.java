package fr.pcsoft.wdjava.ws;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.content.Context;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import protocol.HttpHeader;
import serialization.SoapNode;
import soap.ElementList;
import soap.SoapConnection;
import soap.SoapElement;
import soap.SoapRequest;
import soap.wsdl.Binding;
import soap.wsdl.Definitions;
import soap.wsdl.Operation;
import soap.wsdl.PortTypeOperation;
import soap.wsdl.Part;
import soap.wsdl.PartList;
import soap.wsdl.WsdlDocument;
import xsd.model.ComplexType;
import xsd.model.SchemaComponent;
import xsd.model.XsdType;

/**
 * The web services the project declares (each with its description, a WSDL shipped as the raw resource named after
 * the service) and their clients: a client calls a method of a service port over SOAP with the tree's client
 * (soap/, soap/wsdl/, xsd/model/), at the description's address or the one set by ..Adresse.
 */
public final class WDWSManager
{
	private static final Map<String, String> declarations = new HashMap<>();
	private static final Map<String, WsdlDocument> descriptions = new HashMap<>();
	private static final Map<String, ClientWS> clients = new HashMap<>();

	private WDWSManager()
	{
	}

	/** Declares the web service; its description (the file of the path, shipped as raw) is read on first use. */
	public static void declarerWebService(String nom, String chemin, int options)
	{
		declarations.put(nom.toLowerCase(Locale.ROOT), chemin);
	}

	/** The client of the port of the service (a wsdl:service of the description) of the declared web service. */
	public static synchronized WDObjet getClientWS(String webService, String service)
	{
		String cle = (webService + "/" + service).toLowerCase(Locale.ROOT);
		ClientWS client = clients.get(cle);
		if (client == null)
		{
			client = new ClientWS(webService, service);
			clients.put(cle, client);
		}
		return client;
	}

	static synchronized WsdlDocument getDescription(String webService)
	{
		String nom = webService.toLowerCase(Locale.ROOT);
		if (!declarations.containsKey(nom)) WDErreurManager.declencherErreur("Le webservice <" + webService + "> n'est pas déclaré.");
		WsdlDocument description = descriptions.get(nom);
		if (description == null)
		{
			Context contexte = AppContextHolder.instance.context;
			File fichier = new File(contexte.getCacheDir(), nom + ".wsdl");
			try (InputStream in = contexte.getResources().openRawResource(contexte.getResources().getIdentifier(nom, "raw", contexte.getPackageName())))
			{
				Files.copy(in, fichier.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			catch (IOException e)
			{
				WDErreurManager.declencherErreur("La description du webservice <" + webService + "> est inaccessible.", e.toString());
			}
			description = WsdlDocument.load(fichier.getPath());
			descriptions.put(nom, description);
		}
		return description;
	}

	/** A client of a service port: ..Adresse, and its methods. */
	static class ClientWS extends WDObjet
	{
		private final String webService;
		private final String service;
		private String adresse;

		ClientWS(String webService, String service)
		{
			this.webService = webService;
			this.service = service;
		}

		/** The port of the service: its binding and address. */
		private Part getPort()
		{
			for (Definitions definitions : getDescription(webService).schemas)
			{
				if (definitions.messages == null) continue;
				for (PartList s : definitions.messages.values())
				{
					if (s.qname.localPart.equalsIgnoreCase(service) && s.firstPart() != null) return s.firstPart();
				}
			}
			WDErreurManager.declencherErreur("Le service <" + service + "> n'est pas décrit par le webservice <" + webService + ">.");
			return null;
		}

		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			return propriete == EWDPropriete.PROP_ADRESSE ? new WDChaineU(adresse != null ? adresse : getPort().action) : super.getProp(propriete);
		}

		@Override
		public void setProp(EWDPropriete propriete, WDObjet valeur)
		{
			if (propriete == EWDPropriete.PROP_ADRESSE) adresse = valeur.getString();
			else super.setProp(propriete, valeur);
		}

		/**
		 * Calls the method: a first wsRequête parameter gives the call's HTTP headers; the others are the method's
		 * parameters (with document/literal, the members of its element in order, or that element as an XSD entity).
		 * A failed call is a non-fatal error (ErreurDétectée) and gives an empty value.
		 */
		@Override
		public WDObjet invoquerMethode(String nom, WDObjet... parametres)
		{
			Part port = getPort();
			Operation operation = null;
			for (Operation o : port.type.operations) if (o.name.equalsIgnoreCase(nom)) operation = o;
			if (operation == null)
			{
				WDErreurManager.declencherErreur("La méthode <" + nom + "> n'existe pas dans le webservice <" + webService + ">.");
				return null;
			}
			List<HttpHeader> entetes = new ArrayList<>();
			int premier = 0;
			WDWSRequeteJNI requete = parametres.length > 0 ? parametres[0].checkType(WDWSRequeteJNI.class) : null;
			if (requete != null)
			{
				entetes.addAll(requete.getEntetes());
				premier = 1;
			}
			SoapRequest requeteSoap = new SoapRequest(operation, null, null);
			SoapNode corps = requeteSoap.getRoot();
			PortTypeOperation.ParamList params = operation.portTypeOperation.buildParams();
			boolean enveloppe = operation.getStyle() == Binding.BindingStyle.DOCUMENT && params.size() == 1 && params.typeAt(0) instanceof ComplexType;
			for (int i = 0; i < params.size(); i++)
			{
				WDObjet parametre = premier + i < parametres.length ? parametres[premier + i] : null;
				WDXSDEntiteJNI entite = parametre != null ? parametre.checkType(WDXSDEntiteJNI.class) : null;
				SoapElement element = entite != null ? entite.remplir() : params.typeAt(i).createElement();
				if (enveloppe)
				{
					ElementList membres = (ElementList) element;
					for (int j = 0; entite == null && j < membres.size() && premier + j < parametres.length; j++) membres.getChild(j).setWDValue(parametres[premier + j]);
					for (int j = 0; j < membres.size(); j++) corps.addProperty(membres.getChild(j).getName(), membres.getChild(j).getValue());
				}
				else
				{
					if (entite == null && parametre != null) element.setWDValue(parametre);
					corps.addProperty(params.nameAt(i), element.getValue());
				}
			}
			List<HttpHeader> authentification = requeteSoap.getAuthHeaders();
			if (authentification != null) entetes.addAll(authentification);
			try
			{
				new SoapConnection(adresse != null ? adresse : port.action).call(requeteSoap.getUrl(), requeteSoap.getSerializer(), entetes);
			}
			catch (Exception e)
			{
				WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), "Erreur lors de l'appel de la méthode <" + nom + "> du webservice <" + webService + "> : " + e.getMessage());
				return new WDChaineU("");
			}
			Object retour = operation.portTypeOperation.getReturnValue();
			XsdType type = retour instanceof SchemaComponent ? ((SchemaComponent) retour).resolveType() : (XsdType) retour;
			SoapElement resultat = type != null ? type.createElement() : null;
			if (resultat == null) return new WDVoid(nom);
			resultat.setValue(requeteSoap.getSerializer().bodyIn);
			return resultat.toWDObjet();
		}
	}
}

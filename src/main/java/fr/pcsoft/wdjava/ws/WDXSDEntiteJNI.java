package fr.pcsoft.wdjava.ws;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVariant;
import soap.ElementList;
import xml.QName;

/**
 * A value of an element that a web service's description declares (its XSD type): members by name, passed as a
 * parameter of a method of the service.
 */
public class WDXSDEntiteJNI extends WDObjet
{
	private final String service;
	private final String namespace;
	private final String nom;
	private ElementList element;
	private final Map<String, WDVariant> membres = new LinkedHashMap<>();

	/** The web service declared, the namespace of the element, its parent entity (none: null) and its name. */
	public WDXSDEntiteJNI(String service, String namespace, String parent, String nom)
	{
		this.service = service;
		this.namespace = namespace;
		this.nom = nom;
	}

	/** The element of the description, made on first use. */
	ElementList getElement()
	{
		if (element == null)
		{
			element = (ElementList) WDWSManager.getDescription(service).findDeclaration(new QName(namespace, nom)).resolveType().createElement();
		}
		return element;
	}

	@Override
	public WDObjet get(String membre)
	{
		if (getElement().findChild(membre, false) == null) return super.get(membre);
		return membres.computeIfAbsent(membre, m -> new WDVariant());
	}

	/** The element with the members' values given. */
	ElementList remplir()
	{
		for (Map.Entry<String, WDVariant> m : membres.entrySet())
		{
			getElement().findChild(m.getKey(), false).setWDValue(m.getValue());
		}
		return getElement();
	}

	@Override
	public String getNomType()
	{
		return nom;
	}
}

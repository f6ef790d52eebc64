package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongFunction;

import json.JsonReader;
import json.JsonWriter;
import serialization.Deserializer;
import serialization.SerializableObject;
import serialization.SerializationException;
import serialization.Serializer;

/**
 * A WL array of one dimension: elements numbered from 1, all of the declared type (or made by
 * the allocator for structures and classes); it grows with ajoute. In JSON it is an array of its
 * elements.
 */
public class WDTableauSimple extends WDAbstractTableau implements SerializableObject
{
	private final List<WDObjet> elements = new ArrayList<>();

	/** nbDimensions, the dimensions, options, the WL type of the elements, options. */
	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, int typeElement, int options2)
	{
		this(nbDimensions, dimensions, options, typeElement, (IWDAllocateur) null);
	}

	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, IWDAllocateur allocateur, int options2)
	{
		this(nbDimensions, dimensions, options, allocateur.getTypeWL(), allocateur);
	}

	WDTableauSimple(int nbDimensions, int[] dimensions, int options, int typeElement, IWDAllocateur allocateur)
	{
		super(options, typeElement, allocateur);
		int taille = 1;
		for (int i = 0; i < nbDimensions; i++) taille *= dimensions[i];
		for (int i = 0; i < taille; i++) elements.add(creerElement(typeElement, allocateur));
	}

	/** An array of the runtime's native objects: an element per address, made by the factory (none for null). */
	public <F extends IWDAllocateur & LongFunction<WDObjet>> WDTableauSimple(long[] adresses, F fabrique)
	{
		this(1, new int[] {0}, 0, fabrique.getTypeWL(), fabrique);
		if (adresses != null) for (long adresse : adresses) elements.add(fabrique.apply(adresse));
	}

	/** An array holding these elements, of the allocator's type. */
	public WDTableauSimple(List<WDObjet> valeurs, IWDAllocateur allocateur)
	{
		this(1, new int[] {0}, 0, allocateur.getTypeWL(), allocateur);
		elements.addAll(valeurs);
	}

	/** An empty array of the allocator's type; the flag is the callers' and nothing reads it. */
	public static WDTableauSimple createEmpty(IWDAllocateur allocateur, boolean options)
	{
		return new WDTableauSimple(new java.util.ArrayList<WDObjet>(), allocateur);
	}

	/** An array of these elements, of the allocator's type; the flag is the callers' and nothing reads it. */
	public static WDTableauSimple fromList(List<WDObjet> valeurs, IWDAllocateur allocateur, boolean options)
	{
		return new WDTableauSimple(valeurs, allocateur);
	}

	/** A new element of the WL type (by the allocator for structures and classes). */
	static WDObjet creerElement(int type, IWDAllocateur allocateur)
	{
		if (allocateur != null) return allocateur.creerInstance();
		switch (type)
		{
			case 1: return new WDBooleen();
			case 4: case 8: return new WDEntier4();
			case 5: case 9: case 14: return new WDEntier8();
			case 10: return new WDMonetaire();
			case 12: return new WDReel();
			case 13: return new WDNumerique();
			case 16: case 81: return new WDChaineU();
			case 17: case 19: return new WDChaineA();
			case 24: return new WDDate();
			case 25: return new WDHeure();
			case 26: return new WDDateHeure();
			case 27: return new WDDuree();
			case 28: case 30: return new WDBuffer();
			default: return new WDVariant();
		}
	}

	public int getTypeElement()
	{
		return typeElement;
	}

	/** Adds an element holding a copy of the value; gives its number. */
	public int ajoute(WDObjet valeur)
	{
		WDObjet element = creerElement(typeElement, allocateur);
		if (valeur != null) element.setValeur(valeur);
		elements.add(element);
		return elements.size();
	}

	public void addElement(WDObjet valeur)
	{
		ajoute(valeur);
	}

	/** Deletes the element numbered indice (from 1). */
	public void supprime(int indice)
	{
		verifierIndice(indice);
		elements.remove(indice - 1);
	}

	public void supprimerTout()
	{
		elements.clear();
	}

	@Override
	public long getNbElementTotal()
	{
		return elements.size();
	}

	@Override
	public WDObjet getElementByIndice(long indice)
	{
		return indice >= 0 && indice < elements.size() ? elements.get((int) indice) : null;
	}

	@Override
	public WDObjet get(int indice)
	{
		verifierIndice(indice);
		return elements.get(indice - 1);
	}

	private void verifierIndice(int indice)
	{
		if (indice < 1 || indice > elements.size()) WDErreurManager.declencherErreur("Indice " + indice + " invalide : le tableau a " + elements.size() + " éléments.");
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_OCCURRENCE: return new WDEntier4(elements.size());
			case PROP_VIDE: return new WDBooleen(elements.isEmpty());
			default: return super.getProp(p);
		}
	}

	/** t = other array, or t = [a, b]: the elements are replaced by copies of the values. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		IWDCollection source = valeur.checkType(IWDCollection.class);
		if (source == null && valeur instanceof WDVariant) source = valeur.getValeur().checkType(IWDCollection.class);
		if (source == null)
		{
			super.setValeur(valeur);
			return;
		}
		List<WDObjet> copies = new ArrayList<>();
		for (long i = 0; i < source.getNbElementTotal(); i++)
		{
			WDObjet element = creerElement(typeElement, allocateur);
			element.setValeur(source.getElementByIndice(i));
			copies.add(element);
		}
		elements.clear();
		elements.addAll(copies);
	}

	@Override
	public void serialize(Serializer serializer) throws SerializationException
	{
		JsonWriter writer = (JsonWriter) serializer;
		writer.beginArray();
		for (WDObjet element : elements) writer.writeValue(element);
		writer.endArray();
	}

	/** The elements are replaced by one per element of the JSON array. */
	@Override
	public void deserialize(Deserializer deserializer) throws SerializationException
	{
		JsonReader reader = (JsonReader) deserializer;
		int taille = reader.length();
		supprimerTout();
		for (int i = 0; i < taille; i++) reader.readElement(i, get(ajoute(null)));
	}

	public boolean isTableauAssociatif()
	{
		return false;
	}

	/** Sets the count of elements: new ones are added empty, the last ones dropped. */
	public void setDimensions(int[] dimensions, int tailleAvantAllocation)
	{
		int taille = dimensions.length == 0 ? 0 : dimensions[0];
		while (elements.size() > taille) elements.remove(elements.size() - 1);
		while (elements.size() < taille) elements.add(creerElement(typeElement, allocateur));
	}

	/** Its elements become copies of those of the source array. */
	public void copyFrom(raltatec.ArrayCollection source)
	{
		setValeur((WDObjet) source);
	}
}

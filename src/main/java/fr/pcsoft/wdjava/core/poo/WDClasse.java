package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

import json.JsonReader;
import json.JsonWriter;
import serialization.Deserializer;
import serialization.SerializableObject;
import serialization.SerializationException;
import serialization.Serializer;

/**
 * A WL class or structure: members reached by index (getMembreByIndex) and by name. In JSON it
 * is an object of its members, each under its serialisation name, else its WL name.
 */
public class WDClasse extends WDObjet implements SerializableObject
{
	/** What getMembreByIndex fills for one member. */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
		public String m_strNomSerialisation;
		public String m_strMapping;
		public int m_nOptCopie;
		public int m_nOptCopieEltTableau;
		public boolean m_bAssocie;
		public boolean m_bCleUnique;
	}

	/** Fills m with the member number index (from 0); false past the last one. */
	public boolean getMembreByIndex(int index, Membre m)
	{
		return false;
	}

	/** The member of that name, given without case and accents; null when none. */
	public WDObjet getMembreByName(String nom)
	{
		return null;
	}

	/** The members, in their order. */
	public List<Membre> getMembres()
	{
		List<Membre> membres = new ArrayList<>();
		for (int i = 0; ; i++)
		{
			Membre m = new Membre();
			if (!getMembreByIndex(i, m)) return membres;
			membres.add(m);
		}
	}

	private static String nomSerialisation(Membre m)
	{
		return m.m_strNomSerialisation != null && !m.m_strNomSerialisation.isEmpty() ? m.m_strNomSerialisation : m.m_strNomMembreWL;
	}

	@Override
	public void serialize(Serializer serializer) throws SerializationException
	{
		JsonWriter writer = (JsonWriter) serializer;
		writer.beginObject();
		for (Membre m : getMembres()) writer.writeField(nomSerialisation(m), m.m_refMembre);
		writer.endObject();
	}

	/** Each member takes the JSON member of its name; the others keep their value. */
	@Override
	public void deserialize(Deserializer deserializer) throws SerializationException
	{
		for (Membre m : getMembres()) ((JsonReader) deserializer).readKey(nomSerialisation(m), m.m_refMembre);
	}

	/** The control or window that presents this object: none, objects here are bound to none. */
	public app.binding2.FieldComponent getPresentation()
	{
		return null;
	}
}

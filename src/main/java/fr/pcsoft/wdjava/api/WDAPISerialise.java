package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import json.JsonReaderImpl;
import serialization.SerializationException;

/** The WL serialisation functions. */
public class WDAPISerialise
{
	/** Format of Désérialise: JSON. */
	public static final int JSON = 1024;

	/** Désérialise: the JSON reader (json.JsonReaderImpl) fills the array from the buffer. */
	public static void deserialise(WDTableauSimple tableau, WDObjet buffer, int format)
	{
		if (format != JSON) WDErreurManager.declencherErreur("Format de désérialisation " + format + " non supporté.");
		try
		{
			new JsonReaderImpl().parseFrom(buffer, tableau);
		}
		catch (SerializationException e)
		{
			WDErreurManager.declencherErreur(e.getMessage());
		}
	}
}

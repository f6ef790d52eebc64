package fr.pcsoft.wdjava.api;

import app.json.ItemSource;
import app.json.JsonValueParser;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import org.json.JSONException;

/** The WL variant functions. */
public class WDAPIVariant
{
	/** The variant the JSON parser fills: objects become associative arrays of variants, arrays arrays of variants. */
	private static class Racine extends WDVariant implements ItemSource
	{
		@Override
		public IWDCollection getCollection()
		{
			return new WDTableauAssociatif(0, null, 31, 0, null);
		}

		@Override
		public WDObjet getItem(int taille)
		{
			return new WDTableauSimple(1, new int[] {taille}, 0, 31, 0);
		}
	}

	/** JSONVersVariant: the variant holding the JSON text's value; v.Nom reaches an object's member. */
	public static WDObjet jsonVersVariant(WDObjet json)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		Racine racine = new Racine();
		try
		{
			new JsonValueParser(json.getString()).parse(racine);
		}
		catch (JSONException e)
		{
			WDAppelContexte.getContexte().c0(new WDErreurNonFatale("JSON invalide : " + e.getMessage(), ""), false);
		}
		return new WDVariant(racine.getValeur());
	}
}

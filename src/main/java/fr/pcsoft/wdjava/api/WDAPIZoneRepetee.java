package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/** The WL looper functions. */
public class WDAPIZoneRepetee
{
	/** ZoneRépétéeAffiche: the rows are read again from the browsed file and shown. */
	public static void zoneRepeteeAffiche(WDZoneRepeteeFichierEnMemoire zr)
	{
		zr.afficher();
	}

	/** ZoneRépétéeAffiche from a row: shown again, that row stays the selected one. */
	public static void zoneRepeteeAffiche(WDZoneRepeteeFichierEnMemoire zr, WDObjet ligne)
	{
		zr.afficher();
		if (ligne.getInt() >= 1 && ligne.getInt() <= zr.getNbLignes()) zr.setValeurChamp(ligne);
	}

	/** ZoneRépétéeAjouteLigne: a row whose attributes take the values in order; its number. */
	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zr, WDObjet... valeurs)
	{
		return new WDEntier4(zr.ajouterLigne(valeurs));
	}

	/** ZoneRépétéeSelect: the number of the selected row (-1 when none). */
	public static WDObjet zoneRepeteeSelect(WDZoneRepeteeFichierEnMemoire zr)
	{
		return new WDEntier4(zr.getSelection());
	}

	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zr)
	{
		zr.supprimerTout();
	}
}

package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.MapFieldBase;
import ui.agencement.CellSignalException;

/** The WL functions of the map control: its markers, the position it shows and its zoom. */
public class WDAPICarte
{
	/** CarteAjouteMarqueur: the marker is shown on the map (shown again when it already is). */
	public static void carteAjouteMarqueur(MapFieldBase<?, ?> carte, WDObjet marqueur)
	{
		carte.addMapObject(marqueur.checkType(WDMarqueur.class));
	}

	/** CarteSupprimeMarqueur: the marker is taken off the map. */
	public static void carteSupprimeMarqueur(MapFieldBase<?, ?> carte, WDObjet marqueur)
	{
		carte.removeMapObject(marqueur.checkType(WDMarqueur.class));
	}

	/** CarteAffichePosition: the map is centred on the position. */
	public static <L> void carteAffichePosition(MapFieldBase<?, L> carte, WDObjet position)
	{
		try
		{
			carte.moveTo(carte.getMapLocationBuilder().fromPosition(position.checkType(WDGeoPosition.class)), false, null);
		}
		catch (CellSignalException e)
		{
			WDErreurManager.declencherErreur(e.getMessage());
		}
	}

	/** CarteRécupPosition: the position at the centre of the map. */
	public static <L> WDGeoPosition carteRecupPosition(MapFieldBase<?, L> carte)
	{
		return carte.getMapLocationBuilder().toPosition(carte.getMapCenterLocation());
	}

	/** CarteZoom: the map's zoom level. */
	public static WDObjet carteZoom(MapFieldBase<?, ?> carte)
	{
		return new WDEntier4(carte.getMapZoom());
	}

	/** CarteZoom: changes the map's zoom level. */
	public static void carteZoom(MapFieldBase<?, ?> carte, int zoom)
	{
		carte.setMapZoom(zoom);
	}
}

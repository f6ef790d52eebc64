package fr.pcsoft.wdjava.ui.champs.carte;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.binding2.BorderedView;
import app.config.Tag;
import app.util.AsyncOperation;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.MapObject;
import logging.Logger;
import ui.agencement.CellSignalException;

/**
 * A map control: its map view (V) with locations of type L, and the map objects (markers, images,
 * shapes) that the program adds to it, each shown through a MapObjectBase and found again by its
 * id when the view reports an event on it.
 */
public abstract class MapFieldBase<V extends MapView, L> extends BorderedView
{
	/** How long an operation waits for the map to be ready before going on without it (ms). */
	private static final int DELAI_CARTE_PRETE = 10000;

	protected V mapView;
	/** The wait for the map to be ready, resolved by the view's ready notification. */
	protected AsyncOperation pendingOperation;
	private final Map<String, MapObjectBase<?>> mapObjects = new LinkedHashMap<>();

	// ---- the map view ----

	public abstract V createMapView();

	public abstract V getMapView();

	public abstract boolean isMapReady();

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		mapView = createMapView();
		return mapView;
	}

	/** The view is made as the description ends, so the control can set it up. */
	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		getCompPrincipal();
	}

	/** Waits (in a message loop) until the map is ready; false when it never became so. */
	protected boolean waitForMapReady()
	{
		if (mapView == null)
			return false;
		if (!isMapReady() && pendingOperation == null)
		{
			AsyncOperation<Object> operation = new AsyncOperation<Object>()
			{
				@Override
				public void execute()
				{
				}
			};
			operation.setTimeout(DELAI_CARTE_PRETE);
			pendingOperation = operation;
			try
			{
				operation.start();
			}
			catch (Exception e)
			{
				Logger.logException(e);
			}
			finally
			{
				pendingOperation = null;
			}
		}
		return isMapReady();
	}

	/** The touches of the map view: the control has no gesture code of its own here. */
	protected void onTouch(View vue, MotionEvent evenement)
	{
	}

	// ---- the map objects ----

	public abstract MapObjectBase<?> createMapApiObject(MapObject mapObject);

	/**
	 * Shows the object on the map; an object already shown is refreshed with its new state. An
	 * object that can't be shown raises its error and is not kept.
	 */
	@SuppressWarnings("unchecked")
	public void addMapObject(MapObject mapObject)
	{
		MapObjectBase<MapObject> api = (MapObjectBase<MapObject>) mapObjects.get(mapObject.getId());
		boolean nouveau = api == null;
		if (nouveau)
		{
			api = (MapObjectBase<MapObject>) createMapApiObject(mapObject);
			if (api == null)
				return;
		}
		try
		{
			api.validate(mapObject);
		}
		catch (RuntimeException e)
		{
			if (nouveau)
				api.detach(this);
			throw e;
		}
		if (nouveau)
			mapObjects.put(mapObject.getId(), api);
		else
			api.attach(mapObject, this);
	}

	/** Takes the object off the map; false when the map doesn't show it. */
	public boolean removeMapObject(MapObject mapObject)
	{
		MapObjectBase<?> api = mapObjects.remove(mapObject.getId());
		if (api == null)
			return false;
		api.detach(this);
		api.clearMapObject();
		return true;
	}

	/** The object of that id shown by the map, if it is of that class; null otherwise. */
	public <T> T getMapObjectWLForId(String id, Class<T> classe)
	{
		MapObjectBase<?> api = mapObjects.get(id);
		return api != null && classe.isInstance(api.mapObject) ? classe.cast(api.mapObject) : null;
	}

	/** A map object was clicked: its click procedure runs, as the control's click code. */
	protected void onMapObjectClick(MapObject mapObject)
	{
		WDCallback callback = mapObject.getClickCallback();
		if (callback != null)
			executeMapObjectEventCallbackAsPCode(EVT_CLIC, callback, mapObject);
	}

	/** Runs the object's procedure as the control's code of the event, the object as its parameter. */
	protected void executeMapObjectEventCallbackAsPCode(int evenement, WDCallback callback, MapObject mapObject)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		contexte.D(evenement, this, getPere(), getFenetreMere());
		try
		{
			callback.execute(mapObject);
		}
		finally
		{
			contexte.t0();
		}
	}

	/** The bitmap of a marker's icon file; null for the map's own pin. */
	protected Bitmap generateMarkerIconBitmap(String icone)
	{
		return icone == null || icone.isEmpty() ? null : BitmapFactory.decodeFile(icone);
	}

	// ---- the camera ----

	public abstract MapLocationBuilder<L> getMapLocationBuilder();

	public abstract L getMapCenterLocation();

	public abstract void moveTo(L position, boolean animated, WDCallback callback) throws CellSignalException;

	public abstract void moveTo(WDGeoPosition southwest, WDGeoPosition northeast, boolean animated, WDCallback callback) throws CellSignalException;

	public abstract void setMapZoom(int zoom);

	public abstract int getMapZoom();

	public abstract void setBoundsInternal(WDGeoPosition posCoinBasGauche, WDGeoPosition posCoinHautDroit) throws CellSignalException;

	public abstract void clearBoundsInternal() throws CellSignalException;

	public abstract L getLocationFromScreenCoordinates(int x, int y);

	public abstract Point getScreenCoordinatesFromLocation(L location);

	public abstract void memoriserPositionCamera();

	public abstract boolean restaurerPositionCamera();

	public abstract void setTilt(double tilt);

	public abstract double getTilt();

	public abstract void setBearing(double bearing);

	public abstract double getBearing();

	// ---- display and gestures ----

	/** The kind of map shown (plan, satellite...). */
	public void setMapDisplayMode(int modeAffichageCarte)
	{
	}

	public abstract boolean applyMapStyle();

	public abstract void snapshot(Tag tagCallback);

	public abstract void setPopupFIName(String nomFI);

	public abstract void setZoomGesturesEnabled(boolean activer);

	public abstract void setScrollGesturesEnabled(boolean activer);

	public abstract void setRotateGesturesEnabled(boolean activer);

	public abstract void setTiltGesturesEnabled(boolean activer);

	public abstract void setCompassEnabled(boolean activer);

	public abstract boolean isCompassEnabled();

	public abstract boolean isTraficEnabled();

	public abstract void setTraficEnabled(boolean activer);
}

/*
 * Shows a map inside a view that loads its page from the app's assets with JavaScript turned on,
 * and links it to WL map objects. createMapApiObject wraps each WL object in an overlay inner
 * class by its runtime type. The overlay registers with the MapView in its constructor, asks for a
 * redraw on attach and removes itself on detach. The MapView reports readiness, clicks and drags
 * back through the listener methods. Those look up the WL object by id and run its callbacks. Zoom
 * and snapshot wait for readiness through waitForMapReady, and onMapReady completes the pending
 * operation that this wait depends on.
 */
package fr.pcsoft.wdjava.ui.champs.carte;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.MapObject;
import fr.pcsoft.wdjava.geo.map.WDCarteCercle;
import fr.pcsoft.wdjava.geo.map.WDCarteImage;
import fr.pcsoft.wdjava.geo.map.WDCartePolygone;
import fr.pcsoft.wdjava.geo.map.WDCartePolyligne;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.MapView.MapLocation;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ui.utils.CaptureUtils;

import app.activity.ActivityIntents;
import compat.ClassRefs;
import app.util.AsyncOperation;
import app.config.Tag;
import ui.agencement.CellSignalException;
import logging.Logger;
import app.message.MessageBundles;
import shape.MapShape;
import app.scheduling.ChartConstants;

@ClassRefs(classRef = WDAPICarte.class)
public class WDChampCarteOSM extends MapFieldBase<MapView, MapLocation> implements MapView.MapViewListener
{
	/**
	 * One shared builder serves every field through getMapLocationBuilder; it has no state of its
	 * own, so sharing it is harmless.
	 */
	public static final LocationBuilder LOCATION_BUILDER = new LocationBuilder();

	/**
	 * The hash comes from the wrapped object's id, so two overlays that wrap objects with equal
	 * ids give the same key hash.
	 */
	public abstract static class OverlayBase<T extends MapObject> extends MapObjectBase<T>
	{
		public OverlayBase(T obj)
		{
			super(obj);
		}

		public int getKeyHash()
		{
			return mapObject.getId().hashCode();
		}
	}

	public final class MarkerOverlay extends OverlayBase<WDMarqueur>
	{
		/**
		 * The icon is turned into a bitmap before the marker is added, and the marker is
		 * registered with the view passed in as soon as it is constructed.
		 */
		public MarkerOverlay(@NonNull WDMarqueur marker, @NonNull MapView m)
		{
			super(marker);
			m.addMarkerWithIcon(this, generateMarkerIconBitmap(mapObject.icon));
		}

		/**
		 * Markers have no precondition, so validation never raises an error for them.
		 */
		@Override
		public void validate(@NonNull WDMarqueur mo)
		{
		}

		/**
		 * The base attach runs first, and the view is then asked to redraw this marker.
		 */
		@Override
		public void attach(@Nullable WDMarqueur o, @NonNull MapFieldBase<? extends MapView, ?> t)
		{
			super.attach(o,t);
			mapView.refreshMarker(this);
		}

		@Override
		public void detach(@NonNull MapFieldBase<? extends MapView, ?> t)
		{
			// Markers leave the view through removeMarker, while polygons, polylines and circles
			// use removeOverlay.
			mapView.removeMarker(this);
		}

		public void onMarkerChanged(@NonNull WDMarqueur l)
		{
		}
	}

	public final class PolygonOverlay extends OverlayBase<WDCartePolygone>
	{
		public PolygonOverlay(@NonNull WDCartePolygone p, @NonNull MapView m)
		{
			super(p);
			m.addPolygon(this);
		}

		/**
		 * A polygon needs at least 3 points, and a null collection counts as too few: a 2-point
		 * collection raises the insufficient-points error.
		 */
		@Override
		public void validate(@NonNull WDCartePolygone p)
		{
			IWDCollection c=p.getPointCollection();
			if(c==null || c.getNbElementTotal()< 3L)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_POLYGONE_NB_POINTS_INSUFFISANT"));
			}
		}

		@Override
		public void attach(@Nullable WDCartePolygone o, @NonNull MapFieldBase<? extends MapView,?> m)
		{
			super.attach(o,m);
			mapView.refreshPolygon(this);
		}

		@Override
		public void detach(@NonNull MapFieldBase<? extends MapView,?> m)
		{
			mapView.removeOverlay(this);
		}

		/**
		 * Drops only this overlay's reference to the wrapped polygon.
		 */
		@Override
		public void clearMapObject()
		{
			mapObject=null;
		}

		/**
		 * Builds a JSON array of [latitude,longitude] pairs in collection order: points A then B
		 * give [[latA,lngA],[latB,lngB]]. The counter adds a comma before every pair except the
		 * first, and an empty collection gives [].
		 */
		@NonNull
		public String toGeoJson()
		{
			StringBuilder sb=new StringBuilder("[");
			int i=0;
			for(WDGeoPosition gp:mapObject.getPointCollection().positions())
			{
				if(i++>0)
					sb.append(',');
				sb.append('[').append(gp.getLatitude()).append(',').append(gp.getLongitude()).append(']');
			}
			return sb.append(']').toString();
		}
	}

	public final class PolylineOverlay extends OverlayBase<WDCartePolyligne>
	{
		public PolylineOverlay(@NonNull WDCartePolyligne p, @NonNull MapView m)
		{
			super(p);
			m.addPolyline(this);
		}

		@Override
		public void validate(@NonNull WDCartePolyligne p)
		{
			IWDCollection c=p.getPointCollection();
			// A polyline needs at least 2 points, and a null collection counts as too few, so a
			// single point raises the error.
			if(c==null || c.getNbElementTotal()< 2L)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_POLYLIGNE_NB_POINTS_INSUFFISANT"));
			}
		}

		@Override
		public void attach(@Nullable WDCartePolyligne o, @NonNull MapFieldBase<? extends MapView,?> m)
		{
			super.attach(o,m);
			mapView.refreshPolyline(this);
		}

		@Override
		public void detach(@NonNull MapFieldBase<? extends MapView,?> m)
		{
			mapView.removeOverlay(this);
		}

		@Override
		public void clearMapObject()
		{
			mapObject=null;
		}

		/**
		 * Same encoding as the polygon's: [latitude,longitude] pairs in collection order, and []
		 * when there are no points.
		 */
		public String toGeoJson()
		{
			StringBuilder sb=new StringBuilder("[");
			int i=0;
			for(WDGeoPosition gp:mapObject.getPointCollection().positions())
			{
				if(i++>0)
					sb.append(',');
				sb.append('[').append(gp.getLatitude()).append(',').append(gp.getLongitude()).append("]");
			}
			return sb.append(']').toString();
		}
	}

	public final class CircleOverlay extends OverlayBase<WDCarteCercle>
	{
		public CircleOverlay(@NonNull WDCarteCercle c, @NonNull MapView m)
		{
			super(c);
			m.addCircle(this);
		}

		@Override
		public void validate(@NonNull WDCarteCercle c)
		{
			// The only requirement for a circle is a known centre; its radius is not checked here.
			if(c.getCenter()==null)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_POSITION_CENTRE_CERCLE_INCONNUE"));
			}
		}

		@Override
		public void attach(@Nullable WDCarteCercle o, @NonNull MapFieldBase<? extends MapView,?> t)
		{
			super.attach(o,t);
			mapView.refreshCircle(this);
		}

		@Override
		public void detach(@NonNull MapFieldBase<? extends MapView,?> t)
		{
			mapView.removeOverlay(this);
		}

		@Override
		public void clearMapObject()
		{
			mapObject=null;
		}
	}

	public final class ImageOverlay extends OverlayBase<WDCarteImage>
	{
		public ImageOverlay(@NonNull WDCarteImage i, @NonNull MapView m)
		{
			super(i);
			m.addImage(this);
		}

		@Override
		public void validate(@NonNull WDCarteImage c)
		{
			// The width check and the bitmap check are separate, so an image with width 0 and no
			// bitmap reaches both error calls.
			if(c.width==0)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_LARGEUR_IMG_CARTE_NON_RENSEIGNEE"));
			}
			if(c.bitmap==null)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_IMAGE_CARTE_NON_RENSEIGNEE"));
			}
		}

		@Override
		public void attach(@Nullable WDCarteImage o, @NonNull MapFieldBase<? extends MapView,?> t)
		{
			super.attach(o,t);
			mapView.refreshImage(this);
		}

		@Override
		public void detach(@NonNull MapFieldBase<? extends MapView,?> t)
		{
			mapView.removeImage(this);
		}

		@Override
		public void clearMapObject()
		{
			mapObject=null;
		}
	}

	/**
	 * Converts between MapLocation and WDGeoPosition by copying latitude and longitude unchanged
	 * in both directions.
	 */
	public static class LocationBuilder extends MapLocationBuilder<MapLocation>
	{
		public LocationBuilder()
		{
		}

		@NonNull
		@Override
		public WDGeoPosition toPosition(@NonNull MapLocation loc)
		{
			return new WDGeoPosition(loc.latitude,loc.longitude);
		}

		@NonNull
		@Override
		public MapLocation fromCoordinates(double latitude, double longitude)
		{
			return new MapLocation(latitude,longitude);
		}
	}

	@Override
	public boolean isMapReady()
	{
		return mapView.mapReady;
	}

	@Override
	public void snapshot(Tag tagCallback)
	{
		// The callback is created whatever happens, but it runs only if the map becomes ready and
		// the capture yields a bitmap. Otherwise the caller gets no call at all.
		WDCallback callback=WDCallback.create(tagCallback,-1,1);
		if(waitForMapReady())
		{
			Bitmap bitmap=CaptureUtils.captureBitmap(mapView);
			if(bitmap!=null)
				callback.execute(new WDObjet[]{new WDImage(bitmap)});
		}
	}

	/**
	 * Gesture switches, tilt, bearing, compass and traffic have no effect on this map; the
	 * matching getters return fixed values.
	 */
	@Override
	public void setZoomGesturesEnabled(boolean activer)
	{
	}

	@Override
	public void setScrollGesturesEnabled(boolean activer)
	{
	}

	@Override
	public void setRotateGesturesEnabled(boolean activer)
	{
	}

	@Override
	public void setTiltGesturesEnabled(boolean activer)
	{
	}

	@Override
	public void setTilt(double tilt)
	{
	}

	@Override
	public double getTilt()
	{
		// Tilt is always reported as 0 because setTilt stores nothing.
		return 0;
	}

	@Override
	public void setBearing(double bearing)
	{
	}

	@Override
	public double getBearing()
	{
		// Bearing is always reported as 0 because setBearing stores nothing.
		return 0;
	}

	@Override
	public void setCompassEnabled(boolean activer)
	{
	}

	@Override
	public boolean isCompassEnabled()
	{
		return false;
	}

	@Override
	public boolean isTraficEnabled()
	{
		return false;
	}

	@Override
	public void setTraficEnabled(boolean activer)
	{
	}

	@Override
	public void setMapDisplayMode(int modeAffichageCarte)
	{
		super.setMapDisplayMode(modeAffichageCarte);
	}

	@Override
	public void terminerInitialisation()
	{
		// The base initialisation runs first. JavaScript and JS-to-WL calls are then enabled
		// before the page loads, so the loaded page can call back into the field.
		super.terminerInitialisation();
		mapView.setJavascriptEnabled(true);
		mapView.setExecWLFromJSEnabled(true);
		mapView.loadBaseUrl("https://appassets.androidplatform.net/assets/");
	}

	public final void setURLServeurTuile(@Nullable String urlTuilage)
	{
		// The value, null included, is handed to the view as it is.
		mapView.setTileServerUrl(urlTuilage);
	}

	@Override
	public boolean applyMapStyle()
	{
		return false;
	}

	@Override
	public void setMapZoom(int zoom)
	{
		// The zoom is applied only if the map becomes ready; otherwise the request is dropped.
		if(waitForMapReady())
		{
			mapView.setZoomLevel(zoom);
		}
	}

	@Override
	public int getMapZoom()
	{
		// When the map is not ready this returns 0, which callers cannot tell apart from a real
		// zoom level of 0.
		if(waitForMapReady())
			return mapView.getZoomLevel();
		return 0;
	}

	@Override
	public void setPopupFIName(String nomFI)
	{
	}

	@Override
	public void memoriserPositionCamera()
	{
	}

	@Override
	public boolean restaurerPositionCamera()
	{
		return false;
	}

	@Override
	public void moveTo(@NonNull WDGeoPosition southwest, @NonNull WDGeoPosition northeast, boolean animated, @Nullable WDCallback callback) throws CellSignalException
	{
		mapView.animateTo(southwest,northeast,animated,callback);
	}

	@Override
	public MapLocation getMapCenterLocation()
	{
		return mapView.getLocation();
	}

	@Override
	public MapView getMapView()
	{
		return mapView;
	}

	@Override
	public void clearBoundsInternal() throws CellSignalException
	{
		mapView.clearBounds();
	}

	@Override
	public void setBoundsInternal(@NonNull WDGeoPosition posCoinBasGauche, @NonNull WDGeoPosition posCoinHautDroit) throws CellSignalException
	{
		mapView.setBounds(posCoinBasGauche,posCoinHautDroit);
	}

	@Override
	public void release()
	{
		// The base release runs first. The view is then released and nulled, and the null check
		// skips the view on a repeated call.
		super.release();
		if(mapView!=null)
		{
			mapView.release();
			mapView=null;
		}
	}

	@Override
	public MapLocationBuilder<MapLocation> getMapLocationBuilder()
	{
		return LOCATION_BUILDER;
	}

	@Override
	public MapLocation getLocationFromScreenCoordinates(int x, int y)
	{
		// Incoming x and y are in the field's display unit and are converted before the view is
		// asked for the location under that point.
		x=ChartConstants.toUnitX(x,getDisplayUnit());
		y=ChartConstants.toUnitY(y,getDisplayUnit(),ChartConstants.displayMetrics);
		return mapView.getLocationAt(x,y);
	}

	@NonNull
	@Override
	public Point getScreenCoordinatesFromLocation(MapLocation location)
	{
		// The view's point is read as DP and converted in place to the field's display unit, the
		// reverse of getLocationFromScreenCoordinates.
		Point point=mapView.getScreenPoint(location);
		point.x=ChartConstants.fromUnitX(point.x,ChartConstants.DP,getDisplayUnit());
		point.y=ChartConstants.fromUnitY(point.y,ChartConstants.DP,getDisplayUnit(),ChartConstants.displayMetrics);
		return point;
	}

	@Override
	public void moveTo(@NonNull MapLocation position, boolean animated,@Nullable WDCallback callback) throws CellSignalException
	{
		// Only latitude and longitude of the MapLocation are passed on to the view.
		mapView.animateToLocation(position.latitude,position.longitude,animated,callback);
	}

	@NonNull
	@Override
	public MapView createMapView()
	{
		// Each touch goes to the view's own handling first and is then forwarded to the field's
		// onTouch. The view's result is returned unchanged, so the field cannot change whether the
		// event is consumed.
		MapView view=new MapView(ActivityIntents.currentActivity,this,2)
		{
			@Override
			public boolean dispatchTouchEvent(@NonNull MotionEvent ev)
			{
				boolean result=super.dispatchTouchEvent(ev);
				WDChampCarteOSM.this.onTouch(WDChampCarteOSM.this.mapView,ev);
				return result;
			}
		};
		view.setListener(this);
		return view;
	}

	@Override
	public MapObjectBase<?> createMapApiObject(@NonNull MapObject mapObject)
	{
		// Each overlay adds itself to mapView inside its constructor, so choosing the type here is
		// also what places the object on the map.
		if(mapObject instanceof WDMarqueur)
			return new MarkerOverlay((WDMarqueur) mapObject,mapView);
		if(mapObject instanceof WDCartePolygone)
			return new PolygonOverlay((WDCartePolygone) mapObject,mapView);
		if(mapObject instanceof WDCartePolyligne)
			return new PolylineOverlay((WDCartePolyligne) mapObject,mapView);
		if(mapObject instanceof WDCarteCercle)
			return new CircleOverlay((WDCarteCercle) mapObject,mapView);
		if(mapObject instanceof WDCarteImage)
			return new ImageOverlay((WDCarteImage) mapObject,mapView);

		// An unsupported type is logged and null is returned, so nothing is added to the view.
		Logger.error("Type d'objet carte non supporté : "+mapObject.getNomType());
		return null;
	}

	@Override
	public void onMapReady()
	{
		// The pending operation is read into a local, completed with a null result, then cleared,
		// so a later ready signal does not complete it a second time.
		AsyncOperation operation=pendingOperation;
		if(operation!=null)
		{
			operation.succeed(null);
			pendingOperation=null;
		}
	}

	@Override
	public void onMarkerClick(String id)
	{
		// Ids the field does not know are logged and ignored; known markers go through the shared
		// click handling.
		WDMarqueur marker=getMapObjectWLForId(id,WDMarqueur.class);
		Logger.warnIfNull(marker,"Clic sur un objet non référencé.");
		if(marker!=null)
			onMapObjectClick(marker);
	}

	@Override
	public void onMarkerDragged(String id)
	{
		WDMarqueur marker=getMapObjectWLForId(id,WDMarqueur.class);
		Logger.warnIfNull(marker,"Déplacement d'un objet non référencé.");
		if(marker!=null)
		{
			// The drag event runs only when the marker has a drag callback, and a missing callback
			// is logged as a warning.
			WDCallback callback=marker.getDragCallback();
			Logger.warnIfNull(callback,"Déplacement d'un marqueur de la carte qui n'a pas de callback de déplacement.");
			if(callback!=null)
				executeMapObjectEventCallbackAsPCode(1157,callback,marker);
		}
	}

	@Override
	public void onMarkerPopupClick(String id)
	{
		WDMarqueur marker=getMapObjectWLForId(id,WDMarqueur.class);
		Logger.warnIfNull(marker,"Impossible de trouver le marqueur correspondant.");
		if(marker!=null)
		{
			// A missing popup callback is skipped without a log entry, unlike the drag case.
			WDCallback callback=marker.getPopupClickCallback();
			if(callback!=null)
				executeMapObjectEventCallbackAsPCode(1158,callback,marker);
		}
	}

	@Override
	public void onImageClick(String id)
	{
		// Image clicks are resolved by id in the same way as marker clicks.
		WDCarteImage image=getMapObjectWLForId(id,WDCarteImage.class);
		Logger.warnIfNull(image,"Clic sur un objet non référencé.");
		if(image!=null)
			onMapObjectClick(image);
	}

	@Override
	public void onShapeClick(String id)
	{
		// The lookup asks for MapShape, so any shape object known under this id takes this click
		// path.
		MapShape shape=getMapObjectWLForId(id,MapShape.class);
		Logger.warnIfNull(shape,"Clic sur un objet non référencé.");
		if(shape!=null)
			onMapObjectClick(shape);
	}
}

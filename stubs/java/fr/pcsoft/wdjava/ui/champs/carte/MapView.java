package fr.pcsoft.wdjava.ui.champs.carte;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * Stand-in for the map control's view. The real one is a web view showing a map page of the app's
 * assets, with tiles from a tile server: a renderer and a server that can't be had here. This view
 * draws no map: it keeps what the control hands it (centre, zoom, bounds, the objects
 * shown) and answers from that, the screen points (in dp, as the map page's own pixels) following
 * the usual Web Mercator projection of 256-pixel tiles. It is ready as soon as its page is asked
 * for, and a tap near a marker reports a click on it.
 */
public class MapView extends View
{
	/** The events the map reports on its objects, by their id. */
	public interface MapViewListener
	{
		void onMapReady();

		void onMarkerClick(String id);

		void onMarkerDragged(String id);

		void onMarkerPopupClick(String id);

		void onImageClick(String id);

		void onShapeClick(String id);
	}

	public static class MapLocation
	{
		public final double latitude, longitude;

		public MapLocation(double latitude, double longitude)
		{
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}

	private static final int TAILLE_TUILE = 256, ZOOM_MAX = 19, RAYON_CLIC_MARQUEUR = 24;

	public boolean mapReady;
	private MapViewListener listener;
	private double latitude, longitude;
	private int zoom;
	private WDGeoPosition boundsSW, boundsNE;
	private final Map<Integer, WDChampCarteOSM.OverlayBase<?>> overlays = new LinkedHashMap<>();

	public MapView(Context context, MapFieldBase<?, ?> champ, int layerType)
	{
		super(context);
		setLayerType(layerType, null);
		setBackgroundColor(Color.rgb(0xAA, 0xD3, 0xDF));
	}

	public void setListener(MapViewListener listener)
	{
		this.listener = listener;
	}

	// ---- the page ----

	public void setJavascriptEnabled(boolean enabled)
	{
	}

	public void setExecWLFromJSEnabled(boolean enabled)
	{
	}

	/** The map page is asked for: with no page to load, the map is ready at once. */
	public void loadBaseUrl(String url)
	{
		mapReady = true;
		if (listener != null)
			listener.onMapReady();
	}

	/** No tiles are drawn: the tile server is not asked. */
	public void setTileServerUrl(String url)
	{
	}

	public void release()
	{
		overlays.clear();
		mapReady = false;
	}

	// ---- the objects ----

	public void addMarkerWithIcon(WDChampCarteOSM.MarkerOverlay marker, Bitmap icon)
	{
		overlays.put(marker.getKeyHash(), marker);
	}

	public void refreshMarker(WDChampCarteOSM.MarkerOverlay marker)
	{
		overlays.put(marker.getKeyHash(), marker);
	}

	public void removeMarker(WDChampCarteOSM.MarkerOverlay marker)
	{
		overlays.remove(marker.getKeyHash());
	}

	public void addPolygon(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void addPolyline(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void addCircle(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void addImage(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void refreshPolygon(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void refreshPolyline(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void refreshCircle(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void refreshImage(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.put(overlay.getKeyHash(), overlay);
	}

	public void removeOverlay(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.remove(overlay.getKeyHash());
	}

	public void removeImage(WDChampCarteOSM.OverlayBase<?> overlay)
	{
		overlays.remove(overlay.getKeyHash());
	}

	/** A tap near a marker's point reports a click on that marker. */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null)
		{
			for (WDChampCarteOSM.OverlayBase<?> overlay : overlays.values())
			{
				if (overlay instanceof WDChampCarteOSM.MarkerOverlay)
				{
					WDGeoPosition p = ((WDChampCarteOSM.MarkerOverlay) overlay).mapObject.position;
					Point point = getScreenPoint(new MapLocation(p.getLatitude(), p.getLongitude()));
					if (Math.hypot(point.x - event.getX() / densite(), point.y - event.getY() / densite()) <= RAYON_CLIC_MARQUEUR)
					{
						listener.onMarkerClick(((WDChampCarteOSM.MarkerOverlay) overlay).mapObject.getId());
						return true;
					}
				}
			}
		}
		return true;
	}

	// ---- the camera ----

	public void setZoomLevel(int zoom)
	{
		this.zoom = Math.max(0, Math.min(ZOOM_MAX, zoom));
	}

	public int getZoomLevel()
	{
		return zoom;
	}

	public MapLocation getLocation()
	{
		return new MapLocation(latitude, longitude);
	}

	public void animateToLocation(double latitude, double longitude, boolean animated, WDCallback callback)
	{
		centrer(latitude, longitude);
		if (callback != null)
			callback.execute();
	}

	/** Shows the area between the two corners: centred on it, at the closest zoom that holds it. */
	public void animateTo(WDGeoPosition southwest, WDGeoPosition northeast, boolean animated, WDCallback callback)
	{
		double x1 = x(southwest.getLongitude(), 0), x2 = x(northeast.getLongitude(), 0);
		double y1 = y(southwest.getLatitude(), 0), y2 = y(northeast.getLatitude(), 0);
		if (getWidth() > 0 && getHeight() > 0)
		{
			int z = ZOOM_MAX;
			while (z > 0 && (Math.abs(x2 - x1) * (1 << z) > largeur() || Math.abs(y2 - y1) * (1 << z) > hauteur()))
				z--;
			zoom = z;
		}
		centrer(latitude((y1 + y2) / 2, 0), longitude((x1 + x2) / 2, 0));
		if (callback != null)
			callback.execute();
	}

	/** The map may only be moved inside these corners. */
	public void setBounds(WDGeoPosition southwest, WDGeoPosition northeast)
	{
		boundsSW = southwest;
		boundsNE = northeast;
		centrer(latitude, longitude);
	}

	public void clearBounds()
	{
		boundsSW = boundsNE = null;
	}

	public MapLocation getLocationAt(int x, int y)
	{
		double cx = x(longitude, zoom) + x - largeur() / 2, cy = y(latitude, zoom) + y - hauteur() / 2;
		return new MapLocation(latitude(cy, zoom), longitude(cx, zoom));
	}

	public Point getScreenPoint(MapLocation location)
	{
		return new Point((int) Math.round(x(location.longitude, zoom) - x(longitude, zoom) + largeur() / 2),
				(int) Math.round(y(location.latitude, zoom) - y(latitude, zoom) + hauteur() / 2));
	}

	private float densite()
	{
		return getResources().getDisplayMetrics().density;
	}

	/** The view's size in dp. */
	private double largeur()
	{
		return getWidth() / densite();
	}

	private double hauteur()
	{
		return getHeight() / densite();
	}

	private void centrer(double latitude, double longitude)
	{
		if (boundsSW != null && boundsNE != null)
		{
			latitude = Math.max(boundsSW.getLatitude(), Math.min(boundsNE.getLatitude(), latitude));
			longitude = Math.max(boundsSW.getLongitude(), Math.min(boundsNE.getLongitude(), longitude));
		}
		this.latitude = latitude;
		this.longitude = longitude;
	}

	// Web Mercator: pixel coordinates of the whole world at a zoom level.

	private static double x(double longitude, int zoom)
	{
		return (longitude + 180) / 360 * TAILLE_TUILE * (1 << zoom);
	}

	private static double y(double latitude, int zoom)
	{
		double phi = Math.toRadians(latitude);
		return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2 * TAILLE_TUILE * (1 << zoom);
	}

	private static double longitude(double x, int zoom)
	{
		return x / (TAILLE_TUILE * (1 << zoom)) * 360 - 180;
	}

	private static double latitude(double y, int zoom)
	{
		return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / (TAILLE_TUILE * (1 << zoom))))));
	}
}

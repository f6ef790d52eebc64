/*
 * Caches colors from a WDPalette by name as weak references, so repeated lookups share one
 * instance while it is still reachable. resolve sends only NamedColor values through findColor.
 * setPalette empties the cache so old entries are not returned. After releaseAll the palette is
 * null, so setPalette must come before the next lookup.
 */
package app.color;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.ui.couleur.WDPalette;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.util.FixedKeyMap;
import logging.Logger;

/**
 * Classe permettant de récupérer des couleurs via une palette, et d'éviter d'avoir plusieurs instances d'une même couleur en mémoire.
 */
public class ColorCache {
	public WDPalette palette;
	public final Map<String, WeakReference<NamedColor>> cache;

	public ColorCache(WDPalette palette) {
		// A null palette is replaced by one from the native helper, or by an empty WDPalette if
		// that call throws.
		if (palette == null) {
			try {
				palette = new WDPalette(WDJNIHelper.x6(61, 60, 0xFF0000));
			} catch (WDJNIException e) {
				Logger.logError("Impossible de générer une palette par défaut", e);
				palette = new WDPalette();
			}
		}
		this.palette = palette;
		this.cache = new FixedKeyMap<>(20);
	}

	public ColorValue resolve(ColorValue color) {
		if (color instanceof NamedColor) {
			color = findColor(((NamedColor)color).getName());
		}
		return color;
	}

	public final ColorValue findColor(String name) {
		WeakReference<NamedColor> colorRef = cache.get(name);
		// A missing entry and one whose color was already collected are both misses and get
		// fetched again.
		ColorValue color = colorRef != null ? colorRef.get() : null;
		if (color == null) {
			try {
				NamedColor namedColor = palette.y2(name);
				cache.put(name, new WeakReference<>(namedColor));
				return namedColor;
			} catch (IllegalArgumentException e) {
				Logger.logException(e);
				// Rejected names fall back to black and are not cached, so each later call retries
				// the palette.
				return StandardColor.BLACK;
			}
		}

		return color;
	}

	public final WDPalette getPalette() {
		return palette;
	}

	public final void setPalette(WDPalette palette) {
		this.palette = palette;
		if (this.cache != null) {
			this.cache.clear();
		}
	}

	public final void releaseAll() {
		palette = null;
		for (WeakReference<NamedColor> ref : cache.values()) {
			NamedColor color = ref.get();

			if (color != null) {
				color.release();
			}
		}
		cache.clear();
	}
}

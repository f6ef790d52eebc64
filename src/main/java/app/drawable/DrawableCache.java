/*
 * Caches drawables by key in a static 100-entry LRU map that holds weak references, so an entry
 * stays useful only while something else still holds the drawable. Callers build a key with
 * stringKey or transformedKey, store with put, and read with getCached. getCached hands back a
 * clone rather than the cached instance, and it removes entries whose drawable has been collected.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.lang.ref.WeakReference;

import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

/**
 * Cache d'images à références faibles, limité à 100 entrées.
 */
public class DrawableCache {

  public static class CacheKey {

  }

  public static class StringKey extends CacheKey {

    public final String key;

    public StringKey(String key) {
      this.key = key;
    }

    @Override
    public boolean equals(Object pOther) {
      if (this == pOther) return true;
      if (pOther == null || getClass() != pOther.getClass()) return false;

      StringKey key1 = (StringKey) pOther;

      return key.equals(key1.key);
    }

    @Override
    public int hashCode() {
      return key.hashCode();
    }
  }

  /**
   * Matches only when both the string and the transformation are equal; the transformation must be
   * non-null because equals and hashCode call it directly.
   */
  public static final class TransformedKey extends StringKey {

    public final BitmapTransformation transformation;

    public TransformedKey(String pKey, BitmapTransformation pTransformation) {
      super(pKey);
      transformation = pTransformation;
    }

    @Override
    public boolean equals(Object pOther) {
      if (this == pOther) return true;
      // A plain StringKey with the same string is never equal to a TransformedKey, and
      // StringKey.equals rejects the reverse case through its class check.
      if (!( pOther instanceof TransformedKey)) return false;
      if( !super.equals(pOther) ) return false;

      TransformedKey that = (TransformedKey) pOther;

      return transformation.equals(that.transformation);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + transformation.hashCode();
      return result;
    }
  }

  public static final LruCache<CacheKey, WeakReference<Drawable>> cache = new LruCache<>(100);

  public static Drawable getCached(CacheKey pKey) {
    Drawable result = null;

    WeakReference<Drawable> wkrf = cache.get(pKey);
    if (wkrf != null) {
      Drawable d = wkrf.get();
      if (d != null) {
        // renvoie une copie de l'image en cache
        result = DrawableUtils.cloneDrawable(d);
      }
      else {
        // The drawable was garbage-collected, so the stale weak entry is removed and null is
        // returned, the same result as a miss.
        cache.remove(pKey);
      }
    }

    return result;
  }

  public static CacheKey stringKey(String pKey) {
    return new StringKey(pKey);
  }

  public static CacheKey transformedKey(String pKey, BitmapTransformation pTransform) {
    return new TransformedKey(pKey, pTransform);
  }

  public static void put(CacheKey pKey, Drawable pValue) {
    cache.put(pKey, new WeakReference<>(pValue));
  }
}

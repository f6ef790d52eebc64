package app.util;

import java.util.HashMap;

/**
 * Classe de <code>Map</code> dont les clés sont ajustées à une longueur donnée avant chaque accès.
 */           
public class FixedKeyMap<T> extends HashMap<String,T> {
  // Constructor(s)
  public FixedKeyMap (int keyLength) {
    super();
    this.keyLength= keyLength;
  }
  // Property(ies)
  public int keyLength;
  public final int getKeyLength () {
    return keyLength;
  }
  // Methodes
  public final String normalizeKey (Object key) {
    // A null key throws NullPointerException from toString(). Keys that normalize alike share one
    // entry, and keySet and iteration return the normalized form.
    return StringUtils.fit(key.toString(), keyLength, 0);    
  }
  @Override
  public T put (String key, T value) {
    return super.put(normalizeKey(key), value);
  }
  @Override
  public boolean containsKey (Object key) {
    return super.containsKey(normalizeKey(key));
  }
  @Override
  public T get (Object key) {
    return super.get(normalizeKey(key));
  }
  @Override
  public T remove (Object key) {
    return super.remove(normalizeKey(key));
  }
}

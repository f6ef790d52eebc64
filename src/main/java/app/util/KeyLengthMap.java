/*
 * Insertion-ordered map whose put, get, containsKey and remove each pass the key through
 * StringUtils.normalize with the configured keyLength, so lookups match stored keys under the same
 * normalization.
 */
package app.util;

import java.util.LinkedHashMap;

public class KeyLengthMap<T> extends LinkedHashMap<String, T> {
    public int keyLength = 0;

    public KeyLengthMap(int capacity, float loadFactor, int keyLength) {
        super(capacity, loadFactor);
        this.keyLength = keyLength;
    }

    public final int getKeyLength() {
        return this.keyLength;
    }

    /**
     * Calls key.toString(), so a null key throws NullPointerException.
     */
    public final String normalizeKey(Object key) {
        return StringUtils.normalize(key.toString(), this.keyLength, 0);
    }

    @Override
    public T put(String key, T value) {
        return super.put(normalizeKey(key), value);
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(normalizeKey(key));
    }

    @Override
    public T get(Object key) {
        return super.get(normalizeKey(key));
    }

    @Override
    public T remove(Object key) {
        return super.remove(normalizeKey(key));
    }

    /**
     * Uses LinkedHashMap's default capacity and load factor.
     */
    public KeyLengthMap(int keyLength) {
        this.keyLength = keyLength;
    }
}

/*
 * Keeps key-value pairs in a LinkedHashMap ordered by access and tracks their total size. When a
 * put pushes the total past maxSize, it evicts entries starting from the least recently used.
 */
package com.share.uitool.view.urlimage;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory cache that drops the least recently used entries once their total size passes maxSize
 * (bitmaps count their bytes, other values 1).
 */
public class LruCache<K, V> {

    /**
     * Access order true means both get and put move an entry to the end, so iteration starts at
     * the least recently used entry.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
    private final int maxSize;
    private int size;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    protected int sizeOf(K key, V value) {
        // A Bitmap counts as its byte count and any other value counts as 1, so maxSize is in
        // bytes for bitmaps and is a count of entries otherwise.
        return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        V previous = map.put(key, value);
        size += sizeOf(key, value);
        // When a key is replaced, the size grows by the new value and shrinks by the old one, so
        // the total stays the sum of the stored values.
        if (previous != null) size -= sizeOf(key, previous);
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        // Eviction runs until the total fits. For example, with a maxSize of 10 and values of size
        // 1, putting an 11th entry evicts the eldest. A single value larger than maxSize is
        // evicted as well, including the one just put.
        while (size > maxSize && it.hasNext()) {
            Map.Entry<K, V> eldest = it.next();
            size -= sizeOf(eldest.getKey(), eldest.getValue());
            it.remove();
        }
        return previous;
    }

    public synchronized V remove(K key) {
        V previous = map.remove(key);
        // The size is reduced only when something was actually removed.
        if (previous != null) size -= sizeOf(key, previous);
        return previous;
    }
}

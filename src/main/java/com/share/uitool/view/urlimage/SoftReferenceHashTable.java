/*
 * Table whose values are held through soft references, so the garbage collector may reclaim them
 * under memory pressure. put and remove return the previous value, or null if there was none or it
 * was collected.
 */
package com.share.uitool.view.urlimage;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

public class SoftReferenceHashTable<K, V> {

	Hashtable<K, SoftReference<V>> mTable;

	public SoftReferenceHashTable() {
		mTable = new Hashtable<K, SoftReference<V>>();
	}

	public V put(K key, V value) {
		final SoftReference<V> oldValue = mTable.put(key, new SoftReference<V>(value));
		if (oldValue == null) {
			return null;
		}

		return oldValue.get();
	}

	public V get(K key) {
		final SoftReference<V> softReference = mTable.get(key);
		if (softReference == null) {
			return null;
		}

		// A collected value leaves a dead entry, which is removed here.
		final V value = softReference.get();
		if (value == null) {
			mTable.remove(key);
		}

		return value;
	}

	public V remove(K key) {
		final SoftReference<V> softValue = mTable.remove(key);
		if (softValue == null) {
			return null;
		}

		return softValue.get();
	}
}

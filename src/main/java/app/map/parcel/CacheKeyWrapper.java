/*
 * Adapts a KeyComparator for use as a hash key: equals and hashCode both delegate to the
 * comparator, and any Throwable it raises is printed and turned into false or 0 instead of being
 * thrown.
 */
package app.map.parcel;

import delegate.KeyComparator;

public class CacheKeyWrapper {
    public final KeyComparator key;

    public CacheKeyWrapper(KeyComparator key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CacheKeyWrapper)) {
            return false;
        } else {
            try {
                // A null key also ends in the catch, as a NullPointerException, so the result is
                // false.
                return key.isSameKey(((CacheKeyWrapper) other).key);
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        try {
            return key.keyHashCode();
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }
}

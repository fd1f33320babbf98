/*
 * Wraps any non-null object as a cache key; equality and hashing delegate to the wrapped object,
 * and the digest gets the bytes of its toString in CacheKey.CHARSET.
 */
package app.cachekey;

import app.helpers.Checks;

import android.support.annotation.NonNull;

import java.security.MessageDigest;

import app.cache.CacheKey;

public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(@NonNull Object object) {
    Checks.checkNotNull(object);
    this.object = object;
  }

  @Override public void updateDigest(@NonNull MessageDigest messageDigest) {
    // The digest depends only on toString, so two objects that print alike give equal digests even
    // when equals tells them apart.
    messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
        + "object=" + object
        + '}';
  }
}

/*
 * Provides one shared cache key whose digest update writes no bytes, so the digest depends only on
 * other data fed to it.
 */
package app.cachekey;

import android.support.annotation.NonNull;

import java.security.MessageDigest;

import app.cache.CacheKey;

public final class EmptySignature implements CacheKey {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}

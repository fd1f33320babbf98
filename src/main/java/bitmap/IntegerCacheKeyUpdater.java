/*
 * Feeds an Integer option into a cache key digest. The key bytes go in first, then the value as
 * four big-endian bytes, so 1 adds 00 00 00 01. A null value adds nothing at all.
 */
package bitmap;

import android.support.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import load.Option;

/**
 * 用于Integer类型的缓存Key更新
 */
public class IntegerCacheKeyUpdater implements Option.CacheKeyUpdater<Integer> {
	public final ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);

	@Override
	public void update(@NonNull byte[] keyBytes, @NonNull Integer value, @NonNull MessageDigest messageDigest) {
		if (value == null) {
			return;
		}

		messageDigest.update(keyBytes);
		synchronized (buffer) {
			((Buffer) buffer).position(0);
			messageDigest.update(buffer.putInt(value).array());
		}
	}
}

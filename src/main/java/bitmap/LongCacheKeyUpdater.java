/*
 * Feeds a Long option into a cache key digest. The key bytes go in first, then the value as eight
 * big-endian bytes, so 1L adds seven zero bytes and then 01.
 */
package bitmap;

import android.support.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import load.Option;

/**
 * 用于Long类型的缓存Key更新
 */
public class LongCacheKeyUpdater implements Option.CacheKeyUpdater<Long>{
	public final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);

	@Override
	public void update(@NonNull byte[] keyBytes, @NonNull Long value, @NonNull MessageDigest messageDigest) {
		messageDigest.update(keyBytes);
		// The lock and the rewind to position 0 let this single eight-byte buffer serve every call
		// on this instance.
		synchronized (buffer) {
			((Buffer) buffer).position(0);
			messageDigest.update(buffer.putLong(value).array());
		}
	}
}

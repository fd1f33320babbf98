/*
 * Glide bitmap transformation that rounds a bitmap's corners with a fixed radius. Equality, the
 * hash code and the disk cache key depend only on the radius plus a fixed id string, so two
 * instances with the same radius share cached results.
 */
package bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCorners extends BitmapTransformation {
	public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);

	public final int roundingRadius;

	public RoundedCorners(int roundingRadius) {
		// A radius of 0 or less throws IllegalArgumentException here.
		Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
		this.roundingRadius = roundingRadius;
	}

	@Override
	public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight play no part; the radius is applied to the bitmap as given.
		return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof RoundedCorners) {
			RoundedCorners other = (RoundedCorners) o;
			return roundingRadius == other.roundingRadius;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Util.hashCode("com.bumptech.glide.load.resource.bitmap.RoundedCorners".hashCode(), Util.hashCode(roundingRadius));
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);

		// The radius goes in as four big-endian bytes after the id bytes. Radius 8 adds 00 00 00
		// 08, so any other radius gives a different key.
		byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
		messageDigest.update(radiusData);
	}
}

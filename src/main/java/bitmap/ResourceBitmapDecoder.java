/*
 * Loads bitmaps for android.resource Uris in two steps. It first decodes a Drawable through the
 * drawable decoder. It then draws that Drawable into a bitmap via DrawableToBitmapConverter, which
 * receives the bitmap pool and the requested size.
 */
package bitmap;

import resource.LoadData;
import pool.BitmapPool;
import drawable.DrawableDecoder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import load.LoadOptions;
import load.ModelLoader;

/**
 * Uri通过DrawableDecode转换成bitmap
 */
public class ResourceBitmapDecoder implements ModelLoader<Uri, Bitmap> {

	public final DrawableDecoder drawableDecoder;
	public final BitmapPool bitmapPool;

	public ResourceBitmapDecoder(DrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
		this.drawableDecoder = drawableDecoder;
		this.bitmapPool = bitmapPool;
	}

	@Override
	public boolean handles(@NonNull Uri model, @NonNull LoadOptions options) {
		// Only the android.resource scheme is accepted. A file or http Uri, or one with no scheme,
		// returns false.
		return "android.resource".equals(model.getScheme());
	}

	@Nullable
	@Override
	public LoadData<Bitmap> decode(@NonNull Uri uri, int outWidth, int outHeight,
	                               @NonNull LoadOptions options) {
		LoadData<Drawable> drawableResuorce = drawableDecoder.decode(uri, outWidth, outHeight, options);
		// A null drawable result is passed on as null rather than converted.
		if (null == drawableResuorce) {
			return null;
		}

		Drawable drawable = drawableResuorce.get();
		return DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
	}

}

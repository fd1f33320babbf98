/*
 * Passes an already decoded Bitmap through the loading pipeline. It accepts every bitmap and wraps
 * it as load data without resizing, so the requested size and options play no part.
 */
package bitmap;

import resource.LoadData;
import util.Util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import load.LoadOptions;
import load.ModelLoader;

/**
 * Bitmap来解析ModelLoader (Bitmap-Bitmap)
 */
public final class BitmapDecoder implements ModelLoader<Bitmap, Bitmap> {

	@Override
	public LoadData<Bitmap> decode(@NonNull Bitmap toDecode, int outWidth, int outHeight,
	                               @NonNull LoadOptions options) {
		return new BitmapResource(toDecode);
	}

	@Override
	public boolean handles(@NonNull Bitmap bitmap, @NonNull LoadOptions options) {
		return true;
	}

	/**
	 * The wrapper returns the same bitmap from get and reports its byte size through
	 * Util.getBitmapByteSize. Its recycle does nothing, so this class never returns the bitmap to
	 * a pool.
	 */
	private static final class BitmapResource implements LoadData<Bitmap> {
		public final Bitmap bitmap;

		public BitmapResource(@NonNull Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public int getSize() {
			return Util.getBitmapByteSize(bitmap);
		}

		@NonNull
		@Override
		public Class<Bitmap> getResourceClass() {
			return Bitmap.class;
		}

		@NonNull
		@Override
		public Bitmap get() {
			return bitmap;
		}

		@Override
		public void recycle() {

		}

	}

}

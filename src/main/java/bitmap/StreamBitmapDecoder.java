/*
 * Decodes an InputStream into a bitmap by handing it to the downsampler. The stream is first
 * wrapped in a recyclable buffered stream, unless it already is one. That is then wrapped in an
 * exception-catching stream, which is read through an ImageReader. Callbacks let the downsampler
 * reach both wrappers during decoding, and the wrappers are released in a finally block whether
 * decoding returns or throws.
 */
package bitmap;

import resource.LoadData;
import pool.ArrayPool;
import pool.BitmapPool;
import util.ExceptionCatchingInputStream;
import util.ImageReader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

import load.LoadOptions;
import load.ModelLoader;

/**
 * InputStream通过Downsampler转换成bitmap
 */
public class StreamBitmapDecoder implements ModelLoader<InputStream, Bitmap> {

	public final DeductionRecordView downsampler;
	public final ArrayPool arrayPool;

	public StreamBitmapDecoder(DeductionRecordView downsampler, ArrayPool arrayPool) {
		this.downsampler = downsampler;
		this.arrayPool = arrayPool;
	}

	@Override
	public boolean handles(@NonNull InputStream source, @NonNull LoadOptions options) {
		// Whether a stream is accepted is left entirely to the downsampler.
		return downsampler.handles(source);
	}

	@Override
	public LoadData<Bitmap> decode(@NonNull InputStream source, int width, int height,
								   @NonNull LoadOptions options) throws IOException {
		RecyclableBufferedInputStream bufferedStream;
		// True only when this method created the buffered wrapper. The c() call in finally then
		// applies only to a wrapper made here, never to a caller's own buffered stream.
		boolean ownedSource;
		if (source instanceof RecyclableBufferedInputStream) {
			bufferedStream = (RecyclableBufferedInputStream) source;
			ownedSource = false;
		} else {
			bufferedStream = new RecyclableBufferedInputStream(source, arrayPool);
			ownedSource = true;
		}

		ExceptionCatchingInputStream exceptionStream =
				ExceptionCatchingInputStream.obtain(bufferedStream);
		ImageReader imageReader = new ImageReader(exceptionStream);

		ExceptionCheckingCallbacks callbacks = new ExceptionCheckingCallbacks(bufferedStream, exceptionStream);
		try {
			return downsampler.decode(imageReader, width, height, options, callbacks);
		} finally {
			// This runs even when decode throws, so the exception stream is released on every
			// path.
			exceptionStream.release();
			if (ownedSource) {
				bufferedStream.c();
			}
		}
	}

	static class ExceptionCheckingCallbacks implements DeductionRecordView.DecodeCallbacks {
		public final RecyclableBufferedInputStream stream;
		public final ExceptionCatchingInputStream exceptionStream;

		public ExceptionCheckingCallbacks(RecyclableBufferedInputStream stream,
		                                  ExceptionCatchingInputStream exceptionStream) {
			this.stream = stream;
			this.exceptionStream = exceptionStream;
		}

		@Override
		public void onObtainBounds() {
			stream.a();
		}

		@Override
		public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled)
				throws IOException {
			// If the exception stream holds an IOException, any decoded bitmap is put back in the
			// pool before that exception is thrown. A failed decode therefore hands no bitmap to
			// the caller.
			IOException e = exceptionStream.getException();
			if (e != null) {
				if (downsampled != null) {
					bitmapPool.put(downsampled);
				}
				throw e;
			}
		}
	}
}

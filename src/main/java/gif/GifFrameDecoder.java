/*
 * Wraps whatever frame the GifDecoder yields in a BitmapResource backed by the shared pool. The
 * decoder's own position, not this class, decides which frame comes out.
 */
package gif;

import bitmap.BitmapResource;
import bitmap_recycle.BitmapPool;
import engine.Resource;
import load.Options;
import load.ResourceDecoder;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Decodes {@link Bitmap Bitmaps} from {@link GifDecoder}s by taking the decoder's next frame.
 */
public final class GifFrameDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

  public final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull GifDecoder gifDecoder, int width, int height,
      @NonNull Options loadOptions) {
    // Width, height and options are ignored, so the frame keeps the size the decoder produced.
    return BitmapResource.obtain(gifDecoder.getNextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
    // Accepts every decoder and every option set.
    return true;
  }
}

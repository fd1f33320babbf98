/*
 * Gates GIF decoding on the DISABLE_ANIMATION option and on the stream's sniffed header. It then
 * buffers the whole stream in memory so the ByteBuffer decoder does the decoding. A read error
 * makes readStream return null, and decode returns that null.
 */
package gif;

import bitmap_recycle.ArrayPool;
import engine.Resource;
import load.ImageHeaderParserUtils;
import load.Options;
import load.ResourceDecoder;

import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A {@link ResourceDecoder} that decodes {@link InputStream InputStreams} into
 * {@link GifDrawable GifDrawable}s.
 *
 * <p> This class copies the {@link InputStream data} to a {@link ByteBuffer} and passes it to
 * an underlying {@link ByteBuffer} decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  /**
   * parsers and arrayPool are handed to ImageHeaderParserUtils.getType to sniff the stream's image
   * type.
   */
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer,
      GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options)
      throws IOException {
    // With animation disabled, this returns false without reading the header; otherwise only a
    // header identified as GIF gives true.
    boolean isGifDisabled = options.get(GifOptions.DISABLE_ANIMATION);
    return !isGifDisabled && (ImageHeaderParserUtils.getType(parsers, source, arrayPool)
        == ImageHeaderParser.ImageType.GIF);
  }

  @Override
  public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height,
      @NonNull Options options) throws IOException {
    byte[] data = readStream(source);
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return byteBufferDecoder.decode(byteBuffer, width, height, options);
  }

  /**
   * Copies the stream in 16384-byte chunks; a 40,000-byte stream needs at least three reads
   * (16384, 16384, 7232) before read returns -1. The stream is not closed here.
   */
  public static byte[] readStream(InputStream is) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);

    try {
      byte[] buffer = new byte[16384];
      int read;
      while ((read = is.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, read);
      }
      byteArrayOutputStream.flush();
    } catch (IOException e) {
      // Logs only when the tag is loggable at WARN, then returns null, so callers see a failure
      // instead of partial data.
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }
    return byteArrayOutputStream.toByteArray();
  }
}

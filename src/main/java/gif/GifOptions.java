/*
 * Holds the load options that GIF decoders read; each is a memory Option with a fixed key and a
 * default.
 */
package gif;

import load.Option;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {
  /**
   * Falls back to DecodeFormat.DEFAULT when no format is requested.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

  /**
   * Optionally disable animation in GIF images.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}

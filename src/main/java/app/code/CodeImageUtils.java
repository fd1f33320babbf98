/*
 * Draws text as a CODE_128 bar code bitmap: ZXing's MultiFormatWriter encodes the content into a
 * bit matrix, and each set module becomes a black pixel and each clear one a white pixel.
 */
package app.code;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the bar code (CODE_128) of a card or order number as a black and white bitmap.
 */
public class CodeImageUtils {
    public static Bitmap createCodeBitmap(String content, int width, int height, int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, margin);
        // The margin hint sets the blank quiet zone around the bars; an encoding problem surfaces
        // as the declared WriterException rather than a null result.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
        // The size is read back from the matrix rather than taken from the arguments, because the
        // writer can return a matrix of a different size than the one requested.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row by row: with w = 200, the module at x = 3, y = 1 lands at
                // index 1 * 200 + 3 = 203.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}

/*
 * Opens the member code screen with a card number extra and waits until its bar code image view
 * holds a bitmap. It then reads that bitmap back with ZXing and checks that the decoded text
 * equals the number passed in.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The member code screen draws the card number it is opened with as a readable bar code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberCodeActivityTest {
    @Test
    public void drawsTheCardNumberAsABarCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCodeActivity.class)
                .putExtra("memberCode", "0012345678");
        MemberCodeActivity activity = Robolectric.buildActivity(MemberCodeActivity.class, intent).setup().get();
        Bitmap bitmap = null;
        // The image may only be set after later main-looper tasks have run. Each round idles the
        // main looper, and if there is still no BitmapDrawable it sleeps 10 ms. The wait is
        // therefore capped at 1000 rounds, about ten seconds of sleep.
        for (int i = 0; i < 1000 && bitmap == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = activity.iv_bar_code.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                Thread.sleep(10);
            }
        }
        if (bitmap == null) {
            fail("no code image was shown");
        }
        // getPixels copies ARGB ints row by row, with a stride of w, so pixel (x, y) lands at y*w
        // + x. RGBLuminanceSource turns them into grey levels and HybridBinarizer thresholds them
        // for the reader. If no code can be found, decode throws, and the test ends with that
        // exception rather than the assertion.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("0012345678", text);
    }
}

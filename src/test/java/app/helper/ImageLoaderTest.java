/*
 * Robolectric tests that load the app's add drawable through ImageLoader into a 120 by 120
 * ImageView on a real activity, then inspect the bitmap's pixels, which native graphics mode makes
 * real. Each test polls the main looper until Glide has set a BitmapDrawable, and Glide is torn
 * down after each test so nothing carries over.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.share.kouxiaoer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** ImageLoader runs Glide on a drawable resource with the options each loader sets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    private Activity activity;
    private ImageView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageView(activity);
        // Laying the view out at a fixed 120 by 120 gives Glide a measured target size to load
        // against.
        activity.setContentView(view, new ViewGroup.LayoutParams(120, 120));
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down resets its caches and engine so the
        // next test starts with a fresh one.
        Glide.tearDown();
    }

    /**
     * Polls up to 1000 rounds, each idling the main looper and then sleeping 10 ms, so it waits at
     * least about 10 s before failing; Glide decodes off the main thread and posts the result back
     * to it.
     */
    private Bitmap loadedBitmap() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(10);
        }
        fail("no image was loaded");
        // Never reached, since fail throws, but the method still needs a return.
        return null;
    }

    @Test
    public void loadImageRoundsTheCornersOfTheResource() throws Exception {
        ImageLoader.loadImage(activity, R.drawable.add, view);
        Bitmap bitmap = loadedBitmap();
        // Alpha 0 at the corner pixel (0, 0) next to 255 at the centre is what rounded corners
        // leave behind.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)));
    }

    @Test
    public void centerCropWinsOverRoundingAndTheSizeOverrideApplies() throws Exception {
        // The arguments ask for a 40 by 30 size together with centre crop; the test expects a
        // bitmap of exactly that size whose corner stays opaque, so no rounding was applied.
        ImageLoader.loadImageWithSize(activity, R.drawable.add, -1, 40, 30, false, true, view);
        Bitmap bitmap = loadedBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals(255, Color.alpha(bitmap.getPixel(0, 0)));
    }
}

/*
 * Puts a 30×20 PNG into the server's files and opens ShowBigImageActivity with an "imageUrl"
 * pointing at it under server.url() + "/ntfs/". It then checks that the photo view holds a bitmap
 * of the same shape. Native graphics mode gives real pixels for the PNG encoding and decoding.
 */
package com.share.kouxiaoer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.share.kouxiaoer.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import backend.BackendServer;

/** The big picture: the image of the "imageUrl" extra, fetched from the server, fills the zoomable view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowBigImageActivityTest {

    @Test
    public void showsTheImageOfTheGivenUrl() throws Exception {
        BackendServer server = BackendServer.shared();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.store.files.put("big-picture.png", png.toByteArray());

        ShowBigImageActivity activity = Robolectric.buildActivity(ShowBigImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class)
                        .putExtra("imageUrl", server.url() + "/ntfs/big-picture.png")).setup().visible().get();
        StartApp.settle();
        assertTrue(activity.photo_view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) activity.photo_view.getDrawable()).getBitmap();
        // The aspect ratio is compared rather than the size, since the loaded bitmap may be
        // scaled: 30 / 20 = 1.5, within 0.01.
        assertEquals(30f / 20f, (float) shown.getWidth() / shown.getHeight(), 0.01f);
    }
}

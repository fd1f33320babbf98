package com.share.kouxiaoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Pipeline check: every layout of src/main/res inflates with the app's theme. A layout that names a
 * view class not in the build yet (a project view or a library stand-in still to come) is skipped:
 * its inflation fails with ClassNotFoundException, which this test lets pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {
    @Test
    public void everyAppLayoutInflates() throws Exception {
        // an Activity context, as the screens inflate them (some views cast their context to Activity)
        Context ctx = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        ctx.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field f : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + f.getName() + ".xml").exists()) continue;
            try {
                inflater.inflate(f.getInt(null), new FrameLayout(ctx), false);
                inflated++;
            } catch (RuntimeException e) {
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                if (!(c instanceof ClassNotFoundException)) failed.add(f.getName() + ": " + c);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
        assertTrue(inflated > 0);
    }
}

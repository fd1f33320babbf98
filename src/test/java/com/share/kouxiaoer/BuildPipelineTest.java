/*
 * A single Robolectric smoke test: it creates a plain AppCompatActivity, applies AppTheme,
 * inflates activity_screen into the content frame and reads windowActionBar from the theme.
 */
package com.share.kouxiaoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.res.TypedArray;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build chain: an Activity starts with the app's theme and a layout from src/main/res. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {
    @Test
    public void activityLaunchesWithAppThemeAndLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.activity_screen);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // One child under android.R.id.content means the layout's root was inflated and attached.
        assertEquals(1, content.getChildCount());
        TypedArray a = activity.obtainStyledAttributes(new int[] {android.support.v7.appcompat.R.attr.windowActionBar});
        // The default is true, so the assertion passes only if AppTheme itself sets
        // windowActionBar to false.
        assertFalse(a.getBoolean(0, true));
        // A TypedArray must be recycled once it has been read.
        a.recycle();
    }
}

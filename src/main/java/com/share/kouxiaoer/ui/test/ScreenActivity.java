/*
 * Shows a screen meant to appear over the lock screen. onCreate adds window flags so the window
 * shows over the keyguard, dismisses it, keeps the screen on and turns it on. It then paints the
 * system wallpaper as the window background and inflates activity_screen on top.
 */
package com.share.kouxiaoer.ui.test;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.share.kouxiaoer.R;

public class ScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 在锁屏界面上显示
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD // 在解锁屏幕界面显示
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 保持屏幕常亮
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON); // 打开屏幕

        // The wallpaper drawable becomes the window background, so any transparent part of
        // activity_screen lets the wallpaper show through.
        WallpaperManager wm = WallpaperManager.getInstance(ScreenActivity.this);
        win.setBackgroundDrawable(wm.getDrawable());

        setContentView(R.layout.activity_screen);

    }
}

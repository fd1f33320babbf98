/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no served registry has. Only the
 * members the app calls.
 * init() applies the settings to the activity's window: status and navigation bar colours (each
 * blended toward its "transform" colour by the alpha), dark status bar icons, hidden bars, resizing
 * for the keyboard, and a title bar / status bar view pushed below the status bar.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private final View root;
    private int statusBarColor = Color.TRANSPARENT, statusBarColorTransform = Color.BLACK;
    private int navigationBarColor = Color.BLACK, navigationBarColorTransform = Color.BLACK;
    private float alpha;
    private boolean darkFont, keyboardEnable, fitsSystemWindows;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private View titleBar, statusBarView;
    private int titleBarId;

    private ImmersionBar(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    /**
     * A fragment not yet attached gives a null activity, and init and destroy then do nothing
     * here, whereas ImmersionBar throws when the fragment's activity is null.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment.getView());
    }

    private int color(int resId) {
        return activity.getResources().getColor(resId);
    }

    /** Pads the view by the status bar's height, so its content starts below the status bar. */
    public static void setTitleBar(Activity activity, View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(com.share.kouxiaoer.R.id.immersion_title_bar))) return;
        int height = statusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) lp.height += height;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        view.setTag(com.share.kouxiaoer.R.id.immersion_title_bar, Boolean.TRUE);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = color(colorRes);
        return this;
    }

    public ImmersionBar statusBarColorTransform(int colorRes) {
        statusBarColorTransform = color(colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = color(colorRes);
        return this;
    }

    public ImmersionBar navigationBarColorTransform(int colorRes) {
        navigationBarColorTransform = color(colorRes);
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        statusBarColor = navigationBarColor = color(colorRes);
        return this;
    }

    public ImmersionBar barColorTransform(int colorRes) {
        statusBarColorTransform = navigationBarColorTransform = color(colorRes);
        return this;
    }

    /** How far (0..1) both bar colours are blended toward their transform colours. */
    public ImmersionBar barAlpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Settings are not remembered under tags here; each init applies the current ones. */
    public ImmersionBar addTag(String tag) {
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor exists only from API 21 and this stub has no other path, unlike
        // ImmersionBar, which also lays a coloured view under a translucent status bar on API 19
        // and 20.
        window.setStatusBarColor(ColorUtils.blendARGB(statusBarColor, statusBarColorTransform, alpha));
        window.setNavigationBarColor(ColorUtils.blendARGB(navigationBarColor, navigationBarColorTransform, alpha));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (titleBar != null || titleBarId != 0 || statusBarView != null) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Dark icons are set only on API 23 and up here; ImmersionBar also sets them through
        // MIUI's and Flyme's own calls on older releases.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR || barHide == BarHide.FLAG_HIDE_BAR) flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR || barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(true);
        View bar = titleBar;
        if (bar == null && titleBarId != 0) bar = root != null ? root.findViewById(titleBarId) : activity.findViewById(titleBarId);
        setTitleBar(activity, bar);
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight(activity);
                statusBarView.setLayoutParams(lp);
            }
            statusBarView.setBackgroundColor(ColorUtils.blendARGB(statusBarColor, statusBarColorTransform, alpha));
        }
    }

    /** Gives the window back its default bars. */
    public void destroy() {
        if (activity == null) return;
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}

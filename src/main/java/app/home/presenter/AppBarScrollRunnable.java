/*
 * When run, it installs an AppBarDragCallback on the behavior of the app bar's AppBarLayout so the
 * bar accepts direct drags.
 */
package app.home.presenter;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

import com.share.kouxiaoer.ui.main.home.ConsultationActivity_Appbar;

public class AppBarScrollRunnable implements Runnable {
    public final ConsultationActivity_Appbar appbar;

    public AppBarScrollRunnable(ConsultationActivity_Appbar appbar) {
        this.appbar = appbar;
    }

    /**
     * The app bar's layout params must be CoordinatorLayout.LayoutParams carrying an
     * AppBarLayout.Behavior, or the casts in run throw.
     */
    @Override
    public void run() {
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appbar.appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarDragCallback(this));
    }
}

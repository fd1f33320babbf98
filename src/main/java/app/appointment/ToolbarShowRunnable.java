/*
 * Makes the fragment's toolbar visible when run; because it is a Runnable, it can be posted to
 * show the toolbar later.
 */
package app.appointment;

import android.view.View;

import com.share.kouxiaoer.ui.main.HomeFragment;

public class ToolbarShowRunnable implements Runnable {

    public final HomeFragment fragment;

    public ToolbarShowRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.toolbar.setVisibility(View.VISIBLE);
    }
}

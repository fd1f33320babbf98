/*
 * Dismisses the category popup of the health headlines screen when its close control is clicked,
 * fetching the popup through the activity's static accessor on each click.
 */
package app.home.presenter;

import android.view.View;

import com.share.kouxiaoer.ui.main.home.HealthHeadlinesActivity;

/**
 * The close button of the category popup dismisses it.
 */
public class PopupCloseClickListener implements View.OnClickListener {
    public final HealthHeadlinesActivity activity;

    public PopupCloseClickListener(HealthHeadlinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HealthHeadlinesActivity.getPopupWindow(activity).dismiss();
    }
}

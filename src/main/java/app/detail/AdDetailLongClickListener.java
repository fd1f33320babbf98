/*
 * Routes a long press on a view to the ad detail activity's static long-click handler.
 */
package app.detail;

import android.view.View;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class AdDetailLongClickListener implements View.OnLongClickListener {

    public final AdDetailActivity activity;

    public AdDetailLongClickListener(AdDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        AdDetailActivity.handleLongClickView(activity, view);
        // Returning false leaves the long press unconsumed, so Android may still run other
        // long-press handling for the view.
        return false;
    }
}

/*
 * Reports a click on an item of ConditionCollectTitleContentAdapter3 as onItemClick with the
 * captured position, after passing the view to ViewClickGuard.disableTemporarily. When the adapter
 * has no listener set, the click does nothing beyond that call.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter3;

public class ConditionCollectTitleClickListener implements View.OnClickListener {

    public final ConditionCollectTitleContentAdapter3 adapter;
    public final int position;

    public ConditionCollectTitleClickListener(ConditionCollectTitleContentAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is fetched through the static accessor at click time, so a listener set
        // after binding is still reached.
        if (ConditionCollectTitleContentAdapter3.getListener(adapter) != null) {
            ConditionCollectTitleContentAdapter3.getListener(adapter).onItemClick(position);
        }
    }
}

/*
 * Reports a click on an item of ConditionCollectTitleContentAdapter4 as onItemClick with the
 * captured position, after passing the view to ViewClickGuard.disableTemporarily. When the adapter
 * has no listener set, the click does nothing beyond that call.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter4;

public class ConditionCollectTitleContentClickListener implements View.OnClickListener {

    public final ConditionCollectTitleContentAdapter4 adapter;
    public final int position;

    public ConditionCollectTitleContentClickListener(ConditionCollectTitleContentAdapter4 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is fetched at click time rather than stored here, so replacing it on the
        // adapter takes effect at once.
        if (ConditionCollectTitleContentAdapter4.getListener(adapter) != null) {
            ConditionCollectTitleContentAdapter4.getListener(adapter).onItemClick(position);
        }
    }
}

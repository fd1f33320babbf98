/*
 * Reports a click on a ConditionSummaryAdapter row as onItemClick on that adapter's listener with
 * the captured position. The view first goes to ViewClickGuard.disableTemporarily.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionSummaryAdapter;

public class ConditionSummaryClickListener implements View.OnClickListener {

    public final ConditionSummaryAdapter adapter;
    public final int position;

    public ConditionSummaryClickListener(ConditionSummaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // A missing listener makes the click a no-op apart from the guard call.
        if (ConditionSummaryAdapter.getListener(adapter) != null) {
            ConditionSummaryAdapter.getListener(adapter).onItemClick(position);
        }
    }
}

/*
 * Passes a tap on an item of ConditionCollectTitleContentAdapter to its OnItemClickListener with
 * the bound position; ConditionCollectTitleContentListener is one implementation, which pairs the
 * index with the enclosing row.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleContentAdapter;

public class ConditionCollectContentClickListener implements View.OnClickListener {

    private final ConditionCollectTitleContentAdapter adapter;
    private final int position;

    public ConditionCollectContentClickListener(ConditionCollectTitleContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // With no listener registered, only the ViewClickGuard call takes effect.
        if (ConditionCollectTitleContentAdapter.getListener(adapter) != null) {
            ConditionCollectTitleContentAdapter.getListener(adapter).onItemClick(position);
        }
    }
}

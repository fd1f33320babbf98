/*
 * Single click handler for replenish upload cells that picks the callback by item kind. An item
 * with isShowAdd true leads to onAddClick, and any other item leads to onItemClick, both with the
 * stored position. The view is passed to ViewClickGuard before either.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionReplenishUploadPhotoAdapter;

public class ConditionReplenishUploadClickListener implements View.OnClickListener {

    public final ConditionReplenishUploadPhotoAdapter adapter;
    public final int position;

    public ConditionReplenishUploadClickListener(ConditionReplenishUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (ConditionReplenishUploadPhotoAdapter.getReplenishPhotoListener(adapter) != null) {
            // The flag is read at click time, so a cell rebound from photo to add item dispatches
            // the matching callback.
            if (adapter.getItem(position).isShowAdd()) {
                ConditionReplenishUploadPhotoAdapter.getReplenishPhotoListener(adapter).onAddClick(position);
            } else {
                ConditionReplenishUploadPhotoAdapter.getReplenishPhotoListener(adapter).onItemClick(position);
            }
        }
    }
}

/*
 * Requests deletion of a replenish-upload photo by calling onDelete on the adapter's replenish
 * photo listener, but only for items whose isShowAdd is false. The view is passed to
 * ViewClickGuard first.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionReplenishUploadPhotoAdapter;

public class ConditionReplenishDeleteClickListener implements View.OnClickListener {

    public final ConditionReplenishUploadPhotoAdapter adapter;
    public final int position;

    public ConditionReplenishDeleteClickListener(ConditionReplenishUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // getItem is only reached once a listener exists, because the && short-circuits. For the
        // add item, where isShowAdd is true, the click does nothing.
        if (ConditionReplenishUploadPhotoAdapter.getReplenishPhotoListener(adapter) != null
                && !adapter.getItem(position).isShowAdd()) {
            ConditionReplenishUploadPhotoAdapter.getReplenishPhotoListener(adapter).onDelete(position);
        }
    }
}

/*
 * Long-press form of the replenish delete. It calls onDelete on the replenish photo listener for
 * any item whose isShowAdd is false, and it makes no ViewClickGuard call.
 */
package app.adapter.listener;

import android.view.View;

import com.share.kouxiaoer.adapter.home.ConditionReplenishUploadPhotoAdapter;

public class ConditionReplenishLongClickListener implements View.OnLongClickListener {

    public final ConditionReplenishUploadPhotoAdapter adapter;
    public final int position;

    public ConditionReplenishLongClickListener(ConditionReplenishUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ConditionReplenishUploadPhotoAdapter.getReplenishPhotoListener(adapter) != null
                && !adapter.getItem(position).isShowAdd()) {
            ConditionReplenishUploadPhotoAdapter.getReplenishPhotoListener(adapter).onDelete(position);
            // Returns true only when onDelete was dispatched. Otherwise it returns false, so a
            // long press on the add item, or with no listener, can still end in the view's
            // ordinary click.
            return true;
        }
        return false;
    }
}

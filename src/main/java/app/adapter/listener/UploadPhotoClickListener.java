/*
 * Splits taps in the photo upload grid: the add slot (an item with isShowAdd true) triggers
 * onAddClick, and any photo triggers onItemClick, both with the tapped position.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.QuickConditionDescUploadPhotoAdapter;

public class UploadPhotoClickListener implements View.OnClickListener {

    private final QuickConditionDescUploadPhotoAdapter adapter;
    private final int position;

    public UploadPhotoClickListener(QuickConditionDescUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        com.share.kouxiaoer.adapter.home.QuickConditionDescUploadPhotoAdapter.PhotoActionListener listener = QuickConditionDescUploadPhotoAdapter.getListener(adapter);
        if (listener != null) {
            // The item is read only after the listener check passes; with no listener, the item is
            // never looked up.
            if (adapter.getItem(position).isShowAdd()) {
                listener.onAddClick(position);
            } else {
                listener.onItemClick(position);
            }
        }
    }
}

/*
 * Offers deletion on long press of an uploaded photo: for a non-add item with a listener
 * registered, it calls onItemDelete(position) and consumes the press.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.QuickConditionDescUploadPhotoAdapter;

public class UploadPhotoLongClickListener implements View.OnLongClickListener {

    private final QuickConditionDescUploadPhotoAdapter adapter;
    private final int position;

    public UploadPhotoLongClickListener(QuickConditionDescUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        QuickConditionDescUploadPhotoAdapter.PhotoActionListener listener = QuickConditionDescUploadPhotoAdapter.getListener(adapter);
        // The add slot is excluded, so it cannot be deleted this way; the listener check runs
        // first, so no item is read when there is no listener.
        if (listener != null && !adapter.getItem(position).isShowAdd()) {
            listener.onItemDelete(position);
            return true;
        }
        // Otherwise the long press is not consumed, so Android may still deliver the ordinary
        // click when the press ends.
        return false;
    }
}

/*
 * Handles a tap on a photo's remove control by calling onItemDelete(position) on the
 * PhotoActionListener, the same request UploadPhotoLongClickListener makes on a long press.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.QuickConditionDescUploadPhotoAdapter;

public class UploadPhotoRemoveClickListener implements View.OnClickListener {

    private final QuickConditionDescUploadPhotoAdapter adapter;
    private final int position;

    public UploadPhotoRemoveClickListener(QuickConditionDescUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        QuickConditionDescUploadPhotoAdapter.PhotoActionListener listener = QuickConditionDescUploadPhotoAdapter.getListener(adapter);
        // Because of short-circuit evaluation, the item is read only when a listener exists; taps
        // on the add slot never request deletion.
        if (listener != null && !adapter.getItem(position).isShowAdd()) {
            listener.onItemDelete(position);
        }
    }
}

/*
 * Sends a click on a pending-upload photo's delete control to the photo action listener of
 * ConditionFeedbackWaitUploadPhotoAdapter as onDelete with the stored position. The view is passed
 * to ViewClickGuard first.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionFeedbackWaitUploadPhotoAdapter;

public class ConditionFeedbackWaitUploadDeleteListener implements View.OnClickListener {

    public final ConditionFeedbackWaitUploadPhotoAdapter adapter;
    public final int position;

    public ConditionFeedbackWaitUploadDeleteListener(ConditionFeedbackWaitUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // This is the same listener that ConditionFeedbackWaitUploadClickListener calls with
        // onItemClick, so one implementation must handle both callbacks.
        if (ConditionFeedbackWaitUploadPhotoAdapter.getPhotoActionListener(adapter) != null) {
            ConditionFeedbackWaitUploadPhotoAdapter.getPhotoActionListener(adapter).onDelete(position);
        }
    }
}

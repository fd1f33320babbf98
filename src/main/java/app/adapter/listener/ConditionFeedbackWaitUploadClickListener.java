/*
 * Sends a click on a pending-upload photo cell to the photo action listener of
 * ConditionFeedbackWaitUploadPhotoAdapter as onItemClick, after ViewClickGuard.
 * ConditionFeedbackWaitUploadDeleteListener reaches the same listener object, but through
 * onDelete.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionFeedbackWaitUploadPhotoAdapter;

public class ConditionFeedbackWaitUploadClickListener implements View.OnClickListener {

    public final ConditionFeedbackWaitUploadPhotoAdapter adapter;
    public final int position;

    public ConditionFeedbackWaitUploadClickListener(ConditionFeedbackWaitUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // With no action listener set, the tap has no effect beyond the guard call.
        if (ConditionFeedbackWaitUploadPhotoAdapter.getPhotoActionListener(adapter) != null) {
            ConditionFeedbackWaitUploadPhotoAdapter.getPhotoActionListener(adapter).onItemClick(position);
        }
    }
}

/*
 * Handles taps on the photos that are waiting to upload. Deleting one removes it from the
 * activity's pending lists and refreshes the grid; tapping one opens a preview of all pending
 * paths.
 */
package app.medicalrecord;

import android.os.Bundle;

import com.share.kouxiaoer.adapter.home.ConditionFeedbackWaitUploadPhotoAdapter;
import com.share.kouxiaoer.ui.main.ShowPreviewImageActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;

import java.util.ArrayList;

import app.util.ActivityNavigator;

public class ConditionFeedbackPhotoDeleteListener implements ConditionFeedbackWaitUploadPhotoAdapter.WaitUploadPhotoListener {
    public final ConditionFeedbackActivity activity;
    public ConditionFeedbackPhotoDeleteListener(ConditionFeedbackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDelete(int position) {
        // Upload paths and selected media are parallel lists with matching indexes, so the same
        // position is removed from both. A position outside a list throws
        // IndexOutOfBoundsException.
        ConditionFeedbackActivity.getUploadPhotoPaths(activity).remove(position);
        ConditionFeedbackActivity.getSelectedMedia(activity).remove(position);
        // The adapter is notified only after both removals, so it redraws from the shortened
        // lists. updatePhotoIcon runs last, once the lists are updated.
        ConditionFeedbackActivity.getUploadPhotoAdapter(activity).notifyDataSetChanged();
        activity.updatePhotoIcon();
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // With no pending paths, the "data" key is left out. The paths list must be an ArrayList
        // at runtime for the cast to succeed.
        if (ConditionFeedbackActivity.getUploadPhotoPaths(activity) != null && ConditionFeedbackActivity.getUploadPhotoPaths(activity).size() > 0) {
            bundle.putStringArrayList("data",
                    (ArrayList<String>) ConditionFeedbackActivity.getUploadPhotoPaths(activity));
        }
        ActivityNavigator.startActivity(activity,
                ShowPreviewImageActivity.class, bundle);
    }
}

package app.consultation;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.home.consultation.QuickConditionDescActivity;

/**
 * The Yes action of the delete-photo dialog for one position of the quick consultation.
 */
public class PhotoDeleteListener implements ConfirmCancelListener {
    public final QuickConditionDescActivity activity;
    public final int position;

    public PhotoDeleteListener(QuickConditionDescActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClickYes() {
        // The photo and the chosen media at the same index go together.
        if (activity.photos != null && activity.photos.size() > position) {
            activity.photos.remove(position);
            if (activity.selectedMedia != null && activity.selectedMedia.size() > position) {
                activity.selectedMedia.remove(position);
            }
        }
        // With 9 photos there was no add tile; after a deletion it comes back.
        if (activity.addPhotoPlaceholder != null && !activity.photos.contains(activity.addPhotoPlaceholder)) {
            activity.photos.add(activity.addPhotoPlaceholder);
        }
        activity.photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickNo() {
    }
}

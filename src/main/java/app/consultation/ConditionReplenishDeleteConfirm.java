/*
 * Yes/no handler for deleting the photo at one fixed position on the replenish screen. On yes, it
 * removes that index from the photo list and, where the index exists, from the selected-media
 * list, then refreshes the photo adapter. On no, it does nothing.
 */
package app.consultation;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionReplenishActivity;

public class ConditionReplenishDeleteConfirm implements ConfirmCancelListener {
    public final ConditionReplenishActivity activity;
    public final int position;

    public ConditionReplenishDeleteConfirm(ConditionReplenishActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClickYes() {
        // An index at or past the list size removes nothing; for example, position 3 in a 3-item
        // list is left alone.
        if (ConditionReplenishActivity.getPhotoList(activity) != null
                && ConditionReplenishActivity.getPhotoList(activity).size() > position) {
            // 单个删除图片
            ConditionReplenishActivity.getPhotoList(activity).remove(position);
            // The media list is checked separately, so a shorter media list is left untouched
            // while the photo is still removed.
            if (ConditionReplenishActivity.getSelectedMedia(activity) != null
                    && ConditionReplenishActivity.getSelectedMedia(activity).size() > position) {
                ConditionReplenishActivity.getSelectedMedia(activity).remove(position);
            }

        }
        // 添加图片Item
        if (position == 8 && activity.addPhotoItem != null) {
            ConditionReplenishActivity.getPhotoList(activity).add(activity.addPhotoItem);
        }
        // The adapter is refreshed on every yes, even when nothing was removed.
        ConditionReplenishActivity.getPhotoAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onClickNo() {
    }
}

/*
 * Connects the photo choice dialog's buttons to the picker: the first starts the camera and the
 * second the album, both with cropping. The view and payload arguments are ignored.
 */
package app.helper;

import android.view.View;

/**
 * 拍照/相册选择对话框的按钮监听器
 */
public class PhotoChoiceListener implements DialogUtils.ActionListener {
    public final ImagePicker picker;

    public PhotoChoiceListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onFirstButtonClick(View override, String resp) {
        picker.takePhotoWithCrop(true);
    }

    @Override
    public void onSecondButtonClick(View override, String resp) {
        picker.pickFromAlbumWithCrop(true);
    }
}

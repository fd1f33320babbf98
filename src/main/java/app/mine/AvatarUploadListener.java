package app.mine;

import app.helper.OssUploader;

import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;

/**
 * Upload of the new head picture: the uploaded url is saved as the user's head, a failure is
 * shown.
 */
public class AvatarUploadListener implements OssUploader.UploadListener {
    public final PersonalInfoActivity activity;

    public AvatarUploadListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileUploaded(String filePath, String url) {
        activity.dismissLoadingDialog();
        activity.getPresenter().modifyHeadPic(activity, url);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }

    @Override
    public void onFileFailed(String filePath, String errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
        activity.showErrorMsg(errorMsg);
    }
}

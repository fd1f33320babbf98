/*
 * Reports the outcome of an image download as a toast on the ad detail activity. A non-empty
 * result is shown as the saved location, and an empty one as a failed download.
 */
package app.detail;

import app.util.DownloadUtils;
import app.util.TextFormatUtils;

public class ImageSaveCallback implements DownloadUtils.DownloadCallback {

    public final ImageDialogItemClickListener parent;

    public ImageSaveCallback(ImageDialogItemClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextFormatUtils.isEmptyString(result)) {
            parent.activity.showToast("图片已保存至：" + result);
        } else {
            parent.activity.showToast("图片下载失败");
        }
    }
}

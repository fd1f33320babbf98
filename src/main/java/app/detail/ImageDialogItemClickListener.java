/*
 * Handles taps in the ad detail page's image menu. Item 0 downloads the image at path into the
 * app's image folder and reports the result through ImageSaveCallback. Item 1 acts on the QR text
 * that was decoded earlier and stored on the activity. Any other position does nothing.
 */
package app.detail;

import android.view.View;
import android.widget.AdapterView;

import app.config.AgreementUrls;

import app.util.ActivityNavigator;
import app.util.DownloadUtils;
import app.util.FileHelper;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

import java.io.File;

public class ImageDialogItemClickListener implements AdapterView.OnItemClickListener {

    public final AdDetailActivity activity;
    public final String path;

    public ImageDialogItemClickListener(AdDetailActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(adapterView);
        if (position == 0) {
            // An empty path shows an error toast and starts no download.
            if (TextFormatUtils.isEmpty(path)) {
                activity.showToast("图片地址错误");
                return;
            }
            // The folder and file name are fixed constants, so every save targets the same file
            // path.
            File imageFile = FileHelper.getFile(AgreementUrls.IMAGE_DIR + File.separator + FileHelper.FILE_NAME);
            DownloadUtils.downloadFile(imageFile.getAbsolutePath(), path, false, new ImageSaveCallback(this));
        } else if (position == 1) {
            // The decoded text is opened only if it is non-empty, both ActivityNavigator checks on
            // it return false, and either path passes the URL check or the text passes the image
            // check. Otherwise nothing happens.
            if (!TextFormatUtils.isEmptyString(AdDetailActivity.getQrCodeText(activity)) && !ActivityNavigator.checkPermission(activity, AdDetailActivity.getQrCodeText(activity)) && !ActivityNavigator.isFileExists(activity, AdDetailActivity.getQrCodeText(activity))) {
                if (ActivityNavigator.isUrlValid(path) || ActivityNavigator.isImageUrl(AdDetailActivity.getQrCodeText(activity))) {
                    ActivityNavigator.openFile(activity, AdDetailActivity.getQrCodeText(activity));
                }
            }
        }
    }
}

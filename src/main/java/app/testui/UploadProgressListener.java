/*
 * Upload listener for the test activity. Its progress, success and failure callbacks all have
 * empty bodies, so upload events reach it but change nothing on the screen.
 */
package app.testui;

import app.helper.OssUploader;
import com.share.kouxiaoer.ui.test.TestActivity;

public class UploadProgressListener implements OssUploader.UploadListener {
    public final TestActivity activity;

    public UploadProgressListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override // app.helper.OssUploader.UploadListener
    public void onProgress(long currentSize, long totalSize) {
    }

    @Override // app.helper.OssUploader.UploadListener
    public void onFileUploaded(String diyFilename, String uri) {
    }

    @Override // app.helper.OssUploader.UploadListener
    public void onFileFailed(String diyFilename, String uri, String msg) {
    }
}

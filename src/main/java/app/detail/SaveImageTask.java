/*
 * Runnable that saves an image supplied by the web page and answers through its completion
 * handler. An http URL is downloaded into the image directory. A string containing "base64," is
 * decoded and written by Base64ImageSource, and anything else is rejected with -1.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import io.reactivex.BackpressureStrategy;

import java.io.File;

import app.config.AgreementUrls;
import wendu.dsbridge.CompletionHandler;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.ActivityNavigator;
import app.util.DownloadUtils;
import app.util.FileHelper;

public class SaveImageTask implements Runnable {
    public final WebActivity.JsBridge owner;
    public final String imageData;
    public final CompletionHandler<String> callback;

    public SaveImageTask(WebActivity.JsBridge owner, String imageData, CompletionHandler<String> callback) {
        this.owner = owner;
        this.imageData = imageData;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The URL test comes first, so a URL that contains "base64," is still downloaded.
        if (ActivityNavigator.isHttpUrl(imageData)) {
            DownloadUtils.downloadFile(FileHelper.ensureDir(AgreementUrls.IMAGE_DIR +
                    File.separator + FileHelper.subDir), imageData, false, new SaveImageCallback(this));
        } else if (imageData.contains("base64,")) {
            // Decoding and writing run on the IO scheduler, and the path is delivered on the main
            // thread before calling back into the page.
            Flowable.create(new Base64ImageSource(this), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SaveImageConsumer(this));
        } else {
            callback.complete(WebActivity.buildErrorFor(owner.activity, -1,
                    "保存图片：图片数据解析异常！"));
        }
    }
}

package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import io.reactivex.BackpressureStrategy;

import java.io.File;

import app.constant.AgreementUrls;
import app.jsbridge.JsCallback;
import app.rx.FlowableHelper;
import app.rx.mainthread.MainScheduler;
import app.rx.schedulers.WorkerSchedulers;
import app.util.ActivityNavigator;
import app.util.DownloadUtils;
import app.util.FileHelper;

public class SaveImageTask implements Runnable {
    public final WebActivity.JsBridge owner;
    public final String imageData;
    public final JsCallback callback;

    public SaveImageTask(WebActivity.JsBridge owner, String imageData, JsCallback callback) {
        this.owner = owner;
        this.imageData = imageData;
        this.callback = callback;
    }

    @Override
    public void run() {
        // imageData must be non-null. HTTP URLs are downloaded, data containing "base64," is
        // decoded off the main thread, and anything else gets -1 at once.
        if (ActivityNavigator.isHttpUrl(imageData)) {
            DownloadUtils.downloadFile(FileHelper.ensureDir(AgreementUrls.imageDir +
                    File.separator + FileHelper.subDir), imageData, false, new SaveImageCallback(this));
        } else if (imageData.contains("base64,")) {
            // Decodes on a background worker and delivers the single saved path on the main
            // thread.
            FlowableHelper.create(new Base64ImageSource(this), BackpressureStrategy.BUFFER)
                    .subscribeOn(WorkerSchedulers.background())
                    .observeOn(MainScheduler.main())
                    .subscribe(new SaveImageConsumer(this));
        } else {
            // Only this branch replies through buildErrorFor; the other two use buildResponseFor.
            callback.respond(WebActivity.buildErrorFor(owner.activity, -1,
                    "保存图片：图片数据解析异常！"));
        }
    }
}

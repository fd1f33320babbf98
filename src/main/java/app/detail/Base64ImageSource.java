/*
 * Flowable source that decodes the task's base64 image data into a timestamp-named file under the
 * image directory. It emits the saved path, or an empty string when writing fails, and then
 * completes.
 */
package app.detail;

import java.io.File;

import app.config.AgreementUrls;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;
import app.util.Base64Helper;
import app.util.DateUtil;
import app.util.FileHelper;

public class Base64ImageSource implements FlowableOnSubscribe<String> {
    public final SaveImageTask task;

    public Base64ImageSource(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
        String folder = FileHelper.ensureDir(AgreementUrls.IMAGE_DIR + File.separator +
                FileHelper.subDir);
        // The folder is created if missing so that saveBytes has a place to write.
        if (!FileHelper.exists(folder)) {
            FileHelper.makeDirs(folder);
        }
        String fileName = "img_" + DateUtil.currentMillis() + Base64Helper.extensionOf(task.imageData);
        boolean success = FileHelper.saveBytes(Base64Helper.decode(task.imageData), folder, fileName);
        if (success) {
            emitter.onNext(folder + File.separator + fileName);
        } else {
            // An empty path, not an error, signals failure; SaveImageConsumer turns it into a -1
            // response.
            emitter.onNext("");
        }
        emitter.onComplete();
    }
}

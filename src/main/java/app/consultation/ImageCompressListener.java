/*
 * Luban compression callbacks for chat images. Start shows a loading dialog, error hides it and
 * shows a toast, and success hides it and sends the compressed file's path as a type 2 message.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class ImageCompressListener implements OnCompressListener {

    public final ChatActivity activity;

    public ImageCompressListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        activity.showToast("图片压缩异常！");
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog("图片压缩中...");
    }

    @Override
    public void onSuccess(File file) {
        activity.dismissLoadingDialog();
        // A null result file is skipped, so nothing is sent.
        if (file != null) {
            activity.sendMessageByType(2, file.getPath());
        }
    }
}

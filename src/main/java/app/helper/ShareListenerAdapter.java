/*
 * Turns share platform callbacks into UploadCallback calls, dropping the platform and result map;
 * a null UploadCallback makes every callback a no-op.
 */
package app.helper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public final class ShareListenerAdapter implements PlatformActionListener {
    public final UploadCallback listener;

    public ShareListenerAdapter(UploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (listener != null) {
            // The action code and exception message are glued on with no separators, e.g. action 9
            // and message x give "分享：errorCode:9errorMsgx"; the code passed is always -1.
            listener.onError(-1, "分享：errorCode:" + i + "errorMsg" + throwable.getMessage());
        }
    }
}

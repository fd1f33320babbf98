/*
 * Wraps a share listener so that each cancel, complete or error is logged under
 * ShareHelper.PREFIX. It is then posted through MainThreadPoster as a ShareCancelTask,
 * ShareCompleteTask or ShareErrorTask instead of being called directly on the delivering thread.
 * The wrapped listener may be null, because the tasks check it.
 */
package app.helper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import app.util.LogUtils;

public final class ShareListenerProxy implements PlatformActionListener {
    /**
     * Read by the three task classes when they run.
     */
    public final PlatformActionListener listener;

    public ShareListenerProxy(PlatformActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        LogUtils.i(ShareHelper.PREFIX, "onCancel()-platform:" + platform);
        MainThreadPoster.getInstance().post(new ShareCancelTask(this,platform,action));
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        LogUtils.i(ShareHelper.PREFIX, "onComplete()-platform:" + platform);
        MainThreadPoster.getInstance().post(new ShareCompleteTask(this,platform,action,data));
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        LogUtils.i(ShareHelper.PREFIX, "onError()-platform:" + platform);
        MainThreadPoster.getInstance().post(new ShareErrorTask(this,platform,action,error));
    }
}

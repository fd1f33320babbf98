/*
 * Runnable that passes a share cancel for the given platform and action to the listener wrapped by
 * a ShareListenerProxy, if that listener is not null; the proxy builds it and posts it through
 * MainThreadPoster.
 */
package app.helper;

import cn.sharesdk.framework.Platform;

public class ShareCancelTask implements Runnable {
    public final ShareListenerProxy owner;
    public final Platform platform;
    public final int action;

    public ShareCancelTask(ShareListenerProxy owner, Platform platform, int action) {
        this.owner = owner;
        this.platform = platform;
        this.action = action;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onCancel(platform, action);
        }
    }
}

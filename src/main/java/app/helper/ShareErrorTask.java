/*
 * Runnable that forwards a share error, with its platform, action and throwable, to the listener
 * wrapped by a ShareListenerProxy, doing nothing if that listener is null. The proxy creates it
 * and posts it through MainThreadPoster.
 */
package app.helper;

import cn.sharesdk.framework.Platform;

public class ShareErrorTask implements Runnable {
    public final ShareListenerProxy owner;
    public final Platform platform;
    public final int action;
    public final Throwable error;

    public ShareErrorTask(ShareListenerProxy owner, Platform platform, int action, Throwable error) {
        this.owner = owner;
        this.platform = platform;
        this.action = action;
        this.error = error;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onError(platform, action, error);
        }
    }
}

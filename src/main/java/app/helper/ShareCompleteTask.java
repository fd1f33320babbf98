/*
 * Runnable that forwards a completed share, with its platform, action and result map, to the
 * listener wrapped by a ShareListenerProxy, and does nothing if that listener is null. The proxy
 * creates it and posts it through MainThreadPoster.
 */
package app.helper;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class ShareCompleteTask implements Runnable {
    public final ShareListenerProxy owner;
    public final Platform platform;
    public final int action;
    public final HashMap data;

    public ShareCompleteTask(ShareListenerProxy owner, Platform platform, int action, HashMap data) {
        this.owner = owner;
        this.platform = platform;
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onComplete(platform, action, data);
        }
    }
}

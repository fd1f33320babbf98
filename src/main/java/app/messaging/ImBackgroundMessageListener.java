/*
 * Turns each batch of incoming Tencent IM messages into system notifications. The batch size is
 * logged first, and when the owning application reports a logged-in user, every message is passed
 * to the notification helper one at a time.
 */
package app.messaging;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMEventListener;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import app.helper.NotificationHelper;
import app.util.LogUtils;

public class ImBackgroundMessageListener extends TencentIMEventListener {
    public final KXEApplication.AppLifecycleCallbacks owner;

    public ImBackgroundMessageListener(KXEApplication.AppLifecycleCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onNewMessages(List<TIMMessage> timMessages) {
        // A null batch is ignored entirely, without even the log line.
        if (timMessages != null) {
            LogUtils.info(KXEApplication.getTag(this.owner.application), " KXEApplication Tencent IM 后台监听-onNewMessages:  size " + (timMessages != null ? timMessages.size() : 0));

            // Without a logged-in user the batch is only logged, so no notification appears.
            if (this.owner.application.isLogin()) {
                for (TIMMessage message :
                        timMessages) {
                    NotificationHelper.showImMessage(owner.application.getApplicationContext(), message);
                }
            }
        }
    }
}

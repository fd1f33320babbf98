/*
 * Runnable that posts one notification through NotificationHelper. It uses the held activity as
 * the Context and fixed test strings for the other four arguments.
 */
package app.testui;

import app.helper.NotificationHelper;
import com.share.kouxiaoer.ui.test.TestActivity;

public class SendNotificationTask implements Runnable {
    public final TestActivity activity;

    public SendNotificationTask(TestActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        NotificationHelper.showNotification(this.activity, "kouxiaoer_02", "就诊通知", "Test", "这是测试的内容");
    }
}

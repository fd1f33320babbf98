/*
 * Runnable that sends an explicit broadcast, carrying a lock-screen message action, to
 * MessageNoticeBroadcastReceiver. The held activity serves as the Context.
 */
package app.testui;

import android.content.Intent;

import com.share.kouxiaoer.receiver.MessageNoticeBroadcastReceiver;
import com.share.kouxiaoer.ui.test.TestActivity;

public class SendLockScreenBroadcastTask implements Runnable {
    public final TestActivity activity;

    public SendLockScreenBroadcastTask(TestActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Naming the receiver class makes the intent explicit, so Android routes it to that
        // receiver in this app.
        Intent intent = new Intent(this.activity, MessageNoticeBroadcastReceiver.class);
        intent.setAction("com.share.kouxiaoer.action.lockscreen.messagereceiver");
        this.activity.sendBroadcast(intent);
    }
}

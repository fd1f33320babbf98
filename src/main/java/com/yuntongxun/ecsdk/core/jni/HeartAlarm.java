/*
 * Schedules a repeating wake-up alarm whose broadcast returns to a receiver registered in this
 * process; each firing takes a wake lock and sends a keep-alive through the native layer.
 * startKeepAwake must run first: it lazily creates the shared static lock and receiver, then
 * replaces the alarm whenever the mode changes. unregister drops only the receiver, not the alarm.
 */
package com.yuntongxun.ecsdk.core.jni;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yuntongxun.ecsdk.log.LogUtil;
import com.yuntongxun.ecsdk.platformtools.TimeUtil;

/**
 * <p>keep客户端socket链接不被断开。</p>
 */
public class HeartAlarm extends BroadcastReceiver {

    /**
     * The process id in the action keeps other processes' alarms out, since onReceive accepts only
     * this exact action.
     */
    public static final String alarmAction = "ALARM_ACTION(" + String.valueOf(android.os.Process.myPid()) + ")";
    private static WakerLock wakerLock = null;
    private static HeartAlarm receiver = null;
    private static int lastMode = -1;

    public static void unregister(Context context) {
        if (null != receiver) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void startKeepAwake(Context context, int mode) {
        if (wakerLock == null)
        {
            wakerLock = new WakerLock(context);
            LogUtil.info("ECSDK.HeartAlarm", "start new wakerlock");
        }
        if (receiver == null)
        {
            receiver = new HeartAlarm();
            context.registerReceiver(receiver, new IntentFilter(alarmAction));
        }
        // Repeating the current mode returns early so the running schedule is not reset; -1 means
        // no mode set yet.
        if (lastMode != -1 && lastMode == mode) {
            return;
        }
        lastMode = mode;
        LogUtil.debug("ECSDK.HeartAlarm", "stop awaker");

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            LogUtil.error("ECSDK.HeartAlarm", "[keepAwaker] keep awaker failed, null am");
        } else {
            Intent i = new Intent(alarmAction);
            // FLAG_NO_CREATE yields only an existing intent with request code 1, or null, so
            // cancelling never creates one.
            PendingIntent pIntent = PendingIntent.getBroadcast(context, 1,
                    i, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (pIntent != null) {
                am.cancel(pIntent);
                pIntent.cancel();
            }
        }

        // Unlisted modes keep 90 seconds; mode 2 gives 180000 ms, first firing three minutes from
        // now, then every three minutes.
        long interval = 90000L;
        switch (mode) {
            case 1:
                // 5分钟心跳
                interval = 1000*5*60;
                break;
            case 2:
                // 3分钟心跳
                interval = 1000*3*60;
                break;
            case 4:
                // 45秒心跳
                interval = 1000*45;
                break;
            default:
                break;
        }
        LogUtil.debug("ECSDK.HeartAlarm", "keep awaker");
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            LogUtil.error("ECSDK.HeartAlarm", "[keepAwaker] keep awaker failed, null am");
            return;
        }
        Intent i = new Intent(alarmAction);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 1,
                i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.setRepeating(AlarmManager.RTC_WAKEUP,
                TimeUtil.currentTimeMillis() + interval, interval,
                pIntent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !alarmAction.equals(intent.getAction())) {
            return;
        }

        LogUtil.debug("ECSDK.HeartAlarm", "action: ", intent.getAction());
        // Taking the lock only when not held keeps repeated firings from stacking lock calls.
        if (wakerLock != null && !wakerLock.isLocking()) {
            wakerLock.lock();
        }
        NativeInterface.sendKeepAlive();
        LogUtil.info("ECSDK.HeartAlarm", "sendKeepAlive");
    }
}

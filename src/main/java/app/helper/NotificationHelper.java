/*
 * Builds and posts the app's status-bar notifications, and also sets up the channel, cancels
 * notifications and collapses the shade. showImMessage turns custom elements of an IM message into
 * notifications on the kouxiaoer channel. showNotification posts a plain title and text on a
 * channel the caller picks. Both render one custom RemoteViews layout whose body and close button
 * send broadcasts carrying notify_id. The shared static notifyId is the notification id, so
 * cancelNotification with a broadcast's notify_id removes that notification.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import app.util.DateUtil;
import app.util.MessageContentUtils;
import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.notify.TencentIMPushMessage;
import com.share.kouxiaoer.receiver.MessageNoticeBroadcastReceiver;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通知相关工具类 - 常规推送等
 */
public class NotificationHelper {

    /**
     * Incremented before each notification is built and never reset. It serves as the notification
     * id and as the open PendingIntent's request code, so each post gets its own id and open
     * intent.
     */
    public static int notifyId = 0;

    /**
     * 显示即通通讯消息
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void showImMessage(Context ctx, TIMMessage message) {
        // Each custom element is parsed: its ext bytes as JSON into a TencentIMPushMessage, and
        // its data bytes as UTF-8 text for the contents. Chat types 1 and 2 need msgType 1, 2 or 3
        // and a sender other than this user. Type 3 is a notice. For any other type, neither
        // branch sets the title or content.
        try {
            // Incremented once per call, even when the method then returns without posting.
            // Several custom elements in one message share this id, so a later notify replaces the
            // earlier one.
            ++notifyId;
            String channelId = "kouxiaoer";
            String title = "";
            for (int i = 0; i < message.getElementCount(); i++) {
                if (message.getElement(i).getType() == TIMElemType.Custom) {
                    TIMCustomElem elem = (TIMCustomElem) message.getElement(i);
                    TencentIMPushMessage pm = JSON.parseObject(new String(elem.getExt()), TencentIMPushMessage.class);
                    pm.setFromIMID(message.getSender());
                    // The sender's IM id and the normalized text are stored on the parsed object,
                    // which travels as the data extra of both broadcasts.
                    pm.setContents(MessageContentUtils.normalizeContent(new String(elem.getData(), StandardCharsets.UTF_8)));

                    String content = null;

                    switch (pm.getType()) {
                        case 1:
                        case 2: {
                            // For chat types, only msgType 1, 2 or 3 is shown; any other msgType
                            // ends the whole method and skips the remaining elements.
                            if (pm.getMsgType() == 2 || pm.getMsgType() == 1 || pm.getMsgType() == 3) {
                                // Messages sent by the current user are never shown, and returning
                                // here also skips any later elements.
                                if (message.isSelf()) {
                                    return;
                                }
                                title = "在线咨询";
                                // When the push settings and their Android settings both exist,
                                // the Android title replaces the default label; an empty result
                                // later hides the title view.
                                TIMMessageOfflinePushSettings timPushSettings = message.getOfflinePushSettings();
                                if (timPushSettings != null) {
                                    TIMMessageOfflinePushSettings.AndroidSettings atr = timPushSettings.getAndroidSettings();
                                    if (atr != null) {
                                        title = TextFormatUtils.trimOrDefault(atr.getTitle(), "");
                                    }
                                }
                                // With a sender name the text reads name：contents, for example
                                // Clinic and hello give Clinic：hello; without a name only the
                                // contents appear.
                                if (TextFormatUtils.isEmpty(pm.getFromName())) {
                                    content = MessageContentUtils.normalizeContent(TextFormatUtils.trimOrDefault(pm.getContents(), ""));
                                } else {
                                    content = pm.getFromName() + "：" + MessageContentUtils.normalizeContent(TextFormatUtils.trimOrDefault(pm.getContents(), ""));
                                }
                            } else {
                                return;
                            }
                            break;
                        }
                        // Type 3 uses the notice label, which the push title can also replace, and
                        // shows the raw contents with no sender prefix; this path does not check
                        // isSelf.
                        case 3: {
                            title = "温馨提示";
                            TIMMessageOfflinePushSettings timPushSettings = message.getOfflinePushSettings();
                            if (timPushSettings != null) {
                                TIMMessageOfflinePushSettings.AndroidSettings atr = timPushSettings.getAndroidSettings();
                                if (atr != null) {
                                    title = TextFormatUtils.trimOrDefault(atr.getTitle(), "");
                                }
                            }
                            content = pm.getContents();
                            break;
                        }
                    }

                    // channelId is the fixed non-empty kouxiaoer here, so the channel-aware
                    // builder is always used.
                    NotificationCompat.Builder mBuilder = TextFormatUtils.isEmpty(channelId) ? new NotificationCompat.Builder(ctx) : new NotificationCompat.Builder(ctx, channelId);

                    mBuilder.setPriority(1);
                    NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The pattern alternates off and on milliseconds: no delay, vibrate 300, pause
                    // 100, vibrate 300.
                    mBuilder.setVibrate(new long[]{0, 300, 100, 300});
                    mBuilder.setAutoCancel(true);
                    mBuilder.setOngoing(false);
                    mBuilder.setColor(Color.WHITE);
                    mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    mBuilder.setSound(soundUri);

                    // One layout holds title, contents, a day label, the logo and a close button,
                    // and it serves as the normal, expanded and heads-up view below.
                    RemoteViews mRemoteViews = new RemoteViews(ctx.getPackageName(), R.layout.custom_notification_layout);
                    mRemoteViews.setTextViewText(R.id.title_tv, title);
                    if (TextFormatUtils.isEmpty(title)) {
                        mRemoteViews.setViewVisibility(R.id.title_tv, View.GONE);
                    } else {
                        mRemoteViews.setViewVisibility(R.id.title_tv, View.VISIBLE);
                    }
                    mRemoteViews.setTextViewText(R.id.contents_tv, content);
                    mRemoteViews.setTextViewText(R.id.date_tv, DateUtil.formatDayLabel(DateUtil.currentMillis()));
                    mRemoteViews.setImageViewResource(R.id.icon_iv, R.mipmap.ic_logo);
                    // setColorFilter is called by name on the close button with the grey from
                    // getNotificationColor.
                    mRemoteViews.setInt(R.id.close_btn, "setColorFilter", getNotificationColor());
                    Intent openIntent = null;
                    Intent closeIntent = null;

                    // From Android 8 the broadcasts name the receiver class explicitly, since
                    // implicit broadcasts no longer reach manifest receivers. Older versions name it
                    // too, so the message data reaches only this app's receiver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel is recreated on every message. On an existing channel
                        // Android updates little beyond name and description, so whichever
                        // vibration pattern registers first, this one or
                        // createNotificationChannel's, stays in effect.
                        NotificationChannel notificationChannel = new NotificationChannel(channelId, "普通推送", NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setBypassDnd(true);
                        notificationChannel.canBypassDnd();
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
                        notificationChannel.setDescription("");
                        notificationChannel.setLightColor(Color.GREEN);//闪关灯的灯光颜色
                        notificationChannel.setName("普通推送");
                        notificationChannel.setShowBadge(true);//桌面launcher消息角标
                        notificationChannel.setVibrationPattern(new long[]{0, 300, 100, 300});
                        notificationChannel.enableVibration(true);//是否允许震动
                        manager.createNotificationChannel(notificationChannel);
                        openIntent = new Intent(ctx, MessageNoticeBroadcastReceiver.class);
                        openIntent.setAction("com.share.kouxiaoer.action.open_next_activity");
                        openIntent.putExtra("notify_id", notifyId);
                        openIntent.putExtra("data", pm);
                        closeIntent = new Intent(ctx, MessageNoticeBroadcastReceiver.class);
                        closeIntent.setAction("com.share.kouxiaoer.action.close_notify");
                        closeIntent.putExtra("notify_id", notifyId);
                        closeIntent.putExtra("data", pm);
                    } else {
                        openIntent = new Intent(ctx, MessageNoticeBroadcastReceiver.class);
                        openIntent.setAction("com.share.kouxiaoer.action.open_next_activity");
                        openIntent.putExtra("notify_id", notifyId);
                        openIntent.putExtra("data", pm);
                        closeIntent = new Intent(ctx, MessageNoticeBroadcastReceiver.class);
                        closeIntent.setAction("com.share.kouxiaoer.action.close_notify");
                        closeIntent.putExtra("notify_id", notifyId);
                        closeIntent.putExtra("data", pm);
                    }

                    // Using notifyId as the request code keeps each notification's open
                    // PendingIntent distinct, so FLAG_UPDATE_CURRENT does not overwrite an older
                    // notification's data extra.
                    PendingIntent openPendingIntent = PendingIntent.getBroadcast(ctx, notifyId, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mRemoteViews.setOnClickPendingIntent(R.id.contents_layout, openPendingIntent);
                    // The close PendingIntent's request code is the uptime in milliseconds
                    // truncated to int, so calls made in different milliseconds get separate close
                    // intents.
                    PendingIntent closePendingIntent = PendingIntent.getBroadcast(ctx, (int) SystemClock.uptimeMillis(), closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mRemoteViews.setOnClickPendingIntent(R.id.close_btn, closePendingIntent);

                    // Icons, texts and custom views are applied only on Android 4.1 and later;
                    // below that the notification keeps only the sound, vibration and flags set
                    // above.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        mBuilder.setSmallIcon(R.mipmap.ic_logo);//设置状态栏显示icon
                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_logo));
                        mBuilder.setContentTitle(title);
                        mBuilder.setContentText(content);
                        mBuilder.setContentTitle(title);
                        mBuilder.setContentText(content);
                        mBuilder.setSubText("");
                        mBuilder.setTicker(title);
                        mBuilder.setCustomBigContentView(mRemoteViews);
                        mBuilder.setContent(mRemoteViews);
                        mBuilder.setCustomHeadsUpContentView(mRemoteViews);
                    }
                    // The first build is attached as the public version, so the posted
                    // notification carries a copy of itself for lock-screen use; the second build
                    // is the one posted under notifyId.
                    Notification msg = mBuilder.build();
                    mBuilder.setPublicVersion(msg);
                    manager.notify(notifyId, mBuilder.build());
                }
            }
        } catch (Exception e) {
            // A parse, cast or posting error ends the loop; notifications already posted stay.
            e.printStackTrace();
        }
    }

    /**
     * Current time in 24-hour form, for example 9:05 pm gives 21:05; showNotification puts it in
     * the date slot.
     */
    public static String formatTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Does nothing below Android 8. It registers the same kouxiaoer id that showImMessage uses,
     * with a longer pattern: no delay, vibrate 300, pause 300, vibrate 500, pause 300, vibrate
     * 800.
     */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            String channelId = "kouxiaoer";
            NotificationChannel channel = new NotificationChannel(channelId, "普通推送", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.canBypassDnd();
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel.setDescription("");
            channel.setLightColor(Color.GREEN);//闪关灯的灯光颜色
            channel.setName("普通推送");
            channel.setShowBadge(true);//桌面launcher消息角标
            long[] mVibrate = {0, 300, 300, 500, 300, 800};
            channel.setVibrationPattern(mVibrate);
            channel.enableVibration(true);//是否允许震动
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Collapses the notification shade by calling the hidden StatusBarManager through reflection;
     * any failure is printed, and then nothing happens.
     */
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Class<?> statusBarManagerClass = Class.forName("android.app.StatusBarManager");
            Method collapse;
            // Android 4.1 and below expose collapse; later versions use collapsePanels.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManagerClass.getMethod("collapse");
            } else {
                collapse = statusBarManagerClass.getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a generic notification with the launcher icon and the current time, and its open and
     * close broadcasts carry only notify_id. An empty channelId selects the channel-less builder;
     * on Android 8 and later the given channel id and name are registered on each call.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void showNotification(Context ctx, String channelId, String channelName, String title, CharSequence content) {
        ++notifyId;
        NotificationCompat.Builder mBuilder = TextFormatUtils.isEmpty(channelId) ? new NotificationCompat.Builder(ctx) : new NotificationCompat.Builder(ctx, channelId);
        mBuilder.setPriority(1);
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.setVibrate(new long[]{0, 300, 200, 300});
        mBuilder.setOngoing(false);
        mBuilder.setColor(Color.WHITE);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);

        RemoteViews mRemoteViews = new RemoteViews(ctx.getPackageName(), R.layout.custom_notification_layout);
        mRemoteViews.setTextViewText(R.id.title_tv, title);
        mRemoteViews.setTextViewText(R.id.contents_tv, content);
        mRemoteViews.setTextViewText(R.id.date_tv, formatTime());
        mRemoteViews.setImageViewResource(R.id.icon_iv, R.mipmap.ic_launcher);

        mRemoteViews.setInt(R.id.close_btn, "setColorFilter", getNotificationColor());
        Intent openIntent = null;
        Intent closeIntent = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setBypassDnd(true);
            notificationChannel.canBypassDnd();
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            notificationChannel.setDescription("");
            notificationChannel.setLightColor(Color.GREEN);//闪关灯的灯光颜色
            notificationChannel.setName(channelName);
            notificationChannel.setShowBadge(true);//桌面launcher消息角标
            long[] mVibrate = {0, 300, 300, 500, 300, 800};
            notificationChannel.setVibrationPattern(mVibrate);
            notificationChannel.enableVibration(true);//是否允许震动
            manager.createNotificationChannel(notificationChannel);
            openIntent = new Intent(ctx, MessageNoticeBroadcastReceiver.class);
            openIntent.setAction("com.share.kouxiaoer.action.open_next_activity");
            openIntent.putExtra("notify_id", notifyId);

            closeIntent = new Intent(ctx, MessageNoticeBroadcastReceiver.class);
            closeIntent.setAction("com.share.kouxiaoer.action.close_notify");
            closeIntent.putExtra("notify_id", notifyId);
        } else {
            // Below Android 8 these intents carry only the action and notify_id, without naming a
            // receiver class.
            openIntent = new Intent("com.share.kouxiaoer.action.open_next_activity");
            openIntent.putExtra("notify_id", notifyId);
            closeIntent = new Intent("com.share.kouxiaoer.action.close_notify");
            closeIntent.putExtra("notify_id", notifyId);
        }

        PendingIntent openPendingIntent = PendingIntent.getBroadcast(ctx, notifyId, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.contents_layout, openPendingIntent);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(ctx, (int) SystemClock.uptimeMillis(), closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.close_btn, closePendingIntent);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);//设置状态栏显示icon
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher));
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(content);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(content);
            mBuilder.setSubText("");
            mBuilder.setTicker(title);
            mBuilder.setCustomBigContentView(mRemoteViews);
            mBuilder.setContent(mRemoteViews);
            mBuilder.setCustomHeadsUpContentView(mRemoteViews);
        }
        Notification msg = mBuilder.build();
        mBuilder.setPublicVersion(msg);
        manager.notify(notifyId, mBuilder.build());
    }

    /**
     * Fixed grey #999999, used to tint the close button in both layouts.
     */
    public static int getNotificationColor() {
        return Color.parseColor("#999999");
    }

    /**
     * notificationId is the notify_id value carried by the open and close broadcasts.
     */
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notificationId);
    }

    /**
     * Removes every notification the app has posted, not only those built here.
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }
}

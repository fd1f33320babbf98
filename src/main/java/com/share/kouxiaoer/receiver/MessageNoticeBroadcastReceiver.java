/*
 * Reacts to three broadcast actions: a tap on a push notification, the close button of a custom
 * notification, and device boot. On a tap it reads the serialized push message from the "data"
 * extra. Types 1 and 2 open the chat screen. Type 3 with an allowed category goes through
 * buildNoticeIntent, which maps the extension type to an order detail or consultation screen keyed
 * by the relation id. On boot it logs back in to Tencent IM with the stored credentials, but only
 * if the app reports a logged-in user.
 */
package com.share.kouxiaoer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.entity.notify.TencentIMPushMessage;
import com.share.kouxiaoer.ui.main.home.ConsultationActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailWuliuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.util.tencent_im.TencentUtils;

import app.helper.NotificationHelper;
import app.util.ActivityNavigator;
import app.util.LogUtils;
import app.util.TextFormatUtils;

/**
 * 消息通知--广播--消息接收器
 */
public class MessageNoticeBroadcastReceiver extends BroadcastReceiver {

    public final String TAG = MessageNoticeBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context mContext, Intent mIntent) {
        LogUtils.d(TAG, "Tencent IM Push-自定义消息-通知-接收器");
        // Actions that the helper reports as empty are dropped here, before any of the equals
        // checks below run.
        if (TextFormatUtils.isEmpty(mIntent.getAction()))
            return;

        if (mIntent.getAction().equals("com.share.kouxiaoer.action.open_next_activity")) {
            // -1 marks a missing extra. Any real id clears every notification, not just the tapped
            // one, whereas the close action cancels only its own id.
            int noticeId = mIntent.getIntExtra("notify_id", -1);
            LogUtils.d(TAG, "Tencent IM Push-点击通知-noticeId:" + noticeId);
            if (noticeId != -1)
                NotificationHelper.cancelAllNotifications(mContext);
            // 关闭状态栏
            NotificationHelper.collapseStatusBar(mContext);

            TencentIMPushMessage mIMPushMessage = (TencentIMPushMessage) mIntent.getSerializableExtra("data");
            // The status bar is already collapsed by this point, so a tap without a message
            // payload just closes the shade.
            if (mIMPushMessage == null)
                return;

            int mType = mIMPushMessage.getType();
            // Chat messages pass the message id under "recordId" and bypass the category filter
            // used for type 3.
            if (mType == 1 || mType == 2) {
                Bundle mBundle = new Bundle();
                mBundle.putString("recordId", mIMPushMessage.getId());
                ActivityNavigator.startActivity(mContext, ChatActivity.class, true, mBundle);
            } else {
                if (mType == 3) {
                    // 自定义消息类型
                    if (mIMPushMessage.getPushExt() == null)
                        return;

                    int mCategory = mIMPushMessage.getPushExt().getCategory();
                    // Only these category codes lead to navigation. Other type 3 categories, and
                    // any type other than 1, 2 or 3, do nothing after the collapse.
                    if (mCategory == 1 || mCategory == 11 || mCategory == 20 || mCategory == 40
                            || mCategory == 50 || mCategory == 60 || mCategory == 70 || mCategory == 80) {
                        // --自定义消息类型判断--
                        Intent mNoticeIntent = buildNoticeIntent(mContext,
                                mIMPushMessage.getPushExt().getType(), mIMPushMessage.getPushExt().getRelationId());
                        // buildNoticeIntent returns null for an empty relation id, for type 120,
                        // and for any type it does not map.
                        if (mNoticeIntent == null)
                            return;

                        // 如果你直接打开一个Activity。
                        // 请在打开的Activity启动模式设置为 singleTask、singleInstance 或者设置
                        // Intent.FLAG_ACTIVITY_NEW_TASK
                        mNoticeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(mNoticeIntent);
                    }
                }
            }
        } else {
            if (mIntent.getAction().equals("com.share.kouxiaoer.action.close_notify")) {
                LogUtils.d(TAG, "Tencent IM Push-点击自定义通知 关闭");
                int noticeId = mIntent.getIntExtra("notify_id", -1);
                // Unlike the tap path, this cancels only the notification named by the extra, and
                // only when one was given.
                if (noticeId != -1)
                    NotificationHelper.cancelNotification(mContext, noticeId);

                // 关闭状态栏
                NotificationHelper.collapseStatusBar(mContext);
            } else {
                if (Intent.ACTION_BOOT_COMPLETED.equals(mIntent.getAction())) {
                    LogUtils.i(TAG, TAG + "开机自启动-onReceive()");
                    // The cast assumes the application object is a KXEApplication. The IM user id
                    // and signature come from the application's stored login state.
                    BaseApplication application = (KXEApplication) mContext.getApplicationContext();
                    if (application != null && application.isLogin()) {
                        LogUtils.i(TAG, TAG + "开机自启动-自动登录 Tencent IM！");
                        TencentUtils.login(application.getTencentIMUserId(), application.getTencentIMUserSig());
                    }
                }
            }
        }
    }

    //--自定义构建广播跳转Intent--消息通知--
    public final Intent buildNoticeIntent(Context mContext, int noticeType, String recordId) {
        // With no record id there is nothing to open, so no intent is built for any type.
        if (TextFormatUtils.isEmpty(recordId))
            return null;

        Intent mIntent = null;
        // Several codes share one screen. For example, noticeType 210 with recordId "A1" opens
        // OrderDetailYaopinActivity with orderNo "A1".
        switch (noticeType) {
            case 2:
            case 40:
                mIntent = new Intent(mContext, OrderDetailGuahaoActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 3:
            case 200:
            case 210:
            case 220:
            case 230:
            case 240:
            case 250:
                mIntent = new Intent(mContext, OrderDetailYaopinActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 4:
                mIntent = new Intent(mContext, OrderDetailLiliaoActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 6:
                mIntent = new Intent(mContext, OrderDetailWuliuActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 7:
            case 80:
                mIntent = new Intent(mContext, OrderDetailJianchaActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 10:
                mIntent = new Intent(mContext, OrderDetailZixunActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 11:
                mIntent = new Intent(mContext, OrderDetailYanghuActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 12:
                mIntent = new Intent(mContext, OrderDetailTaocanActivity.class);
                mIntent.putExtra("orderNo", recordId);
                break;
            case 110:
                // This is the only case that passes the id under "recordId" instead of "orderNo".
                mIntent = new Intent(mContext, ConsultationActivity.class);
                mIntent.putExtra("recordId", recordId);
                break;
            // Type 120 deliberately leaves the intent null, so the caller returns without starting
            // anything, just as it does for unlisted types.
            case 120:
                // 不跳转
                break;
        }
        return mIntent;
    }
}

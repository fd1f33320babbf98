/*
 * Result handler for sending one chat message through the IM SDK. It logs each outcome and reports
 * each failure to analytics. The error code decides the local status and any extra screen change,
 * such as an error message, the mute state or the status view.
 */
package app.consultation;

import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import app.helper.AnalyticsHelper;
import app.util.LogUtils;

/**
 * Send result for one chat message; every outcome writes a local status onto the chat and redraws
 * it through replaceOrAddMsg.
 */
public class ChatSendCallback implements TIMValueCallBack<TIMMessage> {
    public final ChatActivity activity;
    public final Chat chat;

    public ChatSendCallback(ChatActivity activity, Chat chat) {
        this.activity = activity;
        this.chat = chat;
    }

    @Override
    public void onSuccess(TIMMessage message) {
        LogUtils.log(activity.TAG, "Tencent IM  发送成功！" + message);
        // Success writes status 2, while failures below write either 3 or 274.
        chat.setLocalMsgStatus(2);
        activity.replaceOrAddMsg(chat);
    }

    @Override
    public void onError(int code, String desc) {
        // The logged code is prefixed with the local IM user id; for example, user u1 and code
        // 6014 give "u1_6014".
        LogUtils.log(activity.TAG, "Tencent IM 发送失败！code:" + activity.getApp().getTencentIMUserId() + "_" + code + "desc:" + desc);
        AnalyticsHelper.reportError(activity, "发送失败！code:" + activity.getApp().getTencentIMUserId() + "_" + code + "desc:" + desc);
        if (20006 == code) {  //20006 触发发送单聊消息之前回调，App 后台返回禁止下发该消息。
            activity.showErrorMsg("触发发送单聊消息之前回调，App 后台返回禁止下发该消息。");
            chat.setLocalMsgStatus(3);
            activity.replaceOrAddMsg(chat);
        } else if (10010 == code) {
            activity.showErrorMsg("当前咨询会话已结束！");
            chat.setLocalMsgStatus(274);
            activity.replaceOrAddMsg(chat);
            ChatActivity.setStatusVisible(activity, true);
        } else if (10017 == code) {
            ChatActivity.updateMuteState(activity, true, 1);
            chat.setLocalMsgStatus(274);
            activity.replaceOrAddMsg(chat);
        } else {
            // Any other code gets the same status 3 as 20006, but without an error message.
            chat.setLocalMsgStatus(3);
            activity.replaceOrAddMsg(chat);
        }
    }
}

/*
 * Receives instant-messaging events for one open chat screen and folds them into the activity's
 * state. Group tips that modify member info update the mute state when the current user is among
 * the changed members. New messages are kept only when they are group messages whose conversation
 * peer and custom header id both equal the chat's record id. Matching custom elements become Chat
 * rows appended to the activity's list. After the batch, the list is redrawn and scrolled, and a
 * status refresh runs, but only if at least one row was added.
 */
package app.consultation;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.TencentIMMessage;
import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMEventListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsElemMemberInfo;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.util.DateUtil;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;

public class ChatIMEventListener extends TencentIMEventListener {
    public final ChatActivity activity;

    public ChatIMEventListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
        super.onGroupTipsEvent(elem);
        // Only member-info changes are handled, so every other tips type ends after the superclass
        // call.
        if (elem.getTipsType() == TIMGroupTipsType.ModifyMemberInfo) {
            // users becomes a display string of at most three changed-member keys joined by a
            // full-width comma; for example, keys a, b, c, d give "a，b，c等", and exactly three keys
            // give "a，b，c".
            String users = "";
            if (elem.getChangedGroupMemberInfo().size() > 0) {
                Object[] obj = elem.getChangedGroupMemberInfo().keySet().toArray();
                for (int i = 0; i < obj.length; i++) {
                    if (i != 0) {
                        users += "，";
                    }
                    users += obj[i].toString();
                    if (i == 2 && obj.length > 3) {
                        users += "等";
                        break;
                    }
                }
            } else {
                // With no changed-member entries, the operator's identifier is used as the user
                // string instead.
                users = elem.getOpUserInfo().getIdentifier();
            }

            List<TIMGroupTipsElemMemberInfo> memberInfos = elem.getMemberInfoList();
            if (memberInfos != null && memberInfos.size() > 0) {
                // The mute length comes from the member info entry whose id equals the current
                // user id.
                if (!TextFormatUtils.isEmpty(users) && users.contains(activity.getApp().getTencentIMUserId())) {
                    // Only a user named in the joined string reaches this loop, meaning one of the
                    // first three keys or the operator; the loop then needs an exact id match and
                    // stops at the first one.
                    for (TIMGroupTipsElemMemberInfo memberInfo : memberInfos) {
                        if (ObjectUtils.isEqual(memberInfo.getIdentifier(), activity.getApp().getTencentIMUserId())) {
                            long shutupTime = memberInfo.getShutupTime();
                            ChatActivity.updateMuteState(activity, true, shutupTime);
                            break;
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onNewMessages(List<TIMMessage> list) {
        // An exception in one message is only printed; the rest of the batch still runs.
        try {
            // showMessage records whether any row was appended, so the redraw and scroll at the
            // end run once per batch rather than once per message.
            boolean showMessage = false;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // An error caught by this inner try skips only the parsing; the timestamp
                    // update and read mark after it still run for the same message.
                    try {
                    if (list.get(i).getConversation().getType() == TIMConversationType.Group) {
                        // Messages from other groups are ignored, because the conversation peer
                        // must equal this chat's record id.
                        if (list.get(i) != null && ObjectUtils.isEqual(list.get(i).getConversation().getPeer(), ChatActivity.getRecordId(activity))) {
                            for (int j = 0; j < list.get(i).getElementCount(); j++) {
                                switch (list.get(i).getElement(j).getType()) {
                                    case Custom:
                                        TIMCustomElem customElem = (TIMCustomElem) list.get(i).getElement(j);
                                        // The extension bytes hold a JSON header parsed into
                                        // TencentIMMessage, while the data bytes, decoded as UTF-8
                                        // below, become the row's contents.
                                        TencentIMMessage message = JSON.parseObject(new String(customElem.getExt()), TencentIMMessage.class);
                                        // The header's own id must also equal the record id, which
                                        // is a second check on top of the conversation peer.
                                        if (message != null && ObjectUtils.isEqual(message.getId(), ChatActivity.getRecordId(activity))) {
                                            // A row is built only for type 1 or 2 combined with
                                            // message type 1, 2 or 3; any other pair, such as type
                                            // 3, adds nothing.
                                            if ((message.getType() == 1 || message.getType() == 2) &&
                                                    (message.getMsgType() == 2 || message.getMsgType() == 1 || message.getMsgType() == 3)) {
                                                Chat chat = new Chat();
                                                chat.setConfirm(message.getConfirm());
                                                chat.setSelf(list.get(i).isSelf());

                                                // Own messages take the local IM user id and the
                                                // patient name, while received ones take the sender
                                                // id plus the name and avatar from the header.
                                                if (list.get(i).isSelf()) {  //发送
                                                    chat.setFromIMID(activity.getApp().getTencentIMUserId());
                                                    chat.setFromName(ChatActivity.getPatientName(activity));
                                                } else {  //接收
                                                    chat.setFromIMID(list.get(i).getSender());
                                                    chat.setFromName(message.getFromName());
                                                    chat.setSenderHead(message.getFromHeader());
                                                }
                                                chat.setId(message.getMsgId());
                                                chat.setConsultationID(message.getId());
                                                chat.setStatus(message.getMsgStatus());
                                                chat.setType(message.getMsgType());
                                                chat.setEndTimeStamp(message.getEndTimeStamp());
                                                // The creation time is the local receive time,
                                                // formatted when the row is built, not the message's
                                                // own timestamp.
                                                chat.setCreateTime(DateUtil.formatNow(DateUtil.fullMillisFormat));
                                                chat.setContents(new String(customElem.getData(), StandardCharsets.UTF_8));
                                                chat.setTIMMessage(list.get(i));
                                                chat.setElement(customElem);
                                                // Rows are appended in batch order to the activity's
                                                // shared list, which the adapter reads when it is
                                                // notified below.
                                                ChatActivity.getChatList(activity).add(chat);
                                                showMessage = true;
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // Result OK is set for each element of a matching message, whether
                                // or not a row was built.
                                activity.setResult(Activity.RESULT_OK);
                            }
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // IM timestamps are in seconds, so multiplying by 1000L gives milliseconds,
                    // for example 1600 becomes 1600000; this runs for every message in the batch,
                    // so the last one's time wins.
                    ChatActivity.setStartTimeStamp(activity, list.get(i).timestamp() * 1000L); //更新时间戳
                    //设置消息已读
                    if (activity.conversation != null) {
                        // Each message is marked read only while the activity holds a
                        // conversation, and the callback just logs the outcome.
                        activity.conversation.setReadMessage(list.get(i), new ReadReceiptCallback(this));
                    }
                }
                // 是否显示最新的消息
                if (showMessage) {
                    // Selection goes to index size minus one, so a list of 5 rows scrolls to index
                    // 4, the newest appended row.
                    ChatActivity.getChatAdapter(activity).notifyDataSetChanged();
                    activity.lv_content.setSelection(ChatActivity.getChatList(activity).size() - 1);
                    ChatActivity.triggerRefreshStatus(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

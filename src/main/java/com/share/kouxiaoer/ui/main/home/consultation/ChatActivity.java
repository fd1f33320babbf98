/*
 * Runs one consultation chat screen. initData registers IM and revoke listeners, binds chatList to
 * the adapter and asks the presenter for the record and the status. The record reply starts a
 * history page fetch, and the history reply fills chatList and recomputes the status banner and
 * countdown. Outgoing messages are added to chatList, cached and then sent on the record's IM
 * group conversation. Images are first compressed, then uploaded once an OSS token arrives, and
 * only then sent. Public entry points such as onSendFailed, showChatMessage and onUploadSuccess
 * update entries in place by id, and those entries share chatList, pendingChat, consultationStatus
 * and the countdown fields.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.account.OssTokenView;
import app.config.AgreementUrls;
import app.consultation.ChatCompletionListener;
import app.consultation.ChatCopyListener;
import app.consultation.ChatForwardListener;
import app.consultation.ChatIMEventListener;
import app.consultation.ChatInputListener;
import app.consultation.ChatItemClickListener;
import app.consultation.ChatMenuClickListener;
import app.consultation.ChatPresenterListener;
import app.consultation.ChatRefreshListener;
import app.consultation.ChatResendListener;
import app.consultation.ChatSendCallback;
import app.consultation.ChatUploadCallback;
import app.consultation.ConsultationChatPresenter;
import app.consultation.ConsultationView3;
import app.consultation.ImageCompressListener;
import app.consultation.ImageCompressPredicate;
import app.consultation.PresenterDetachTask;

import app.helper.Countdown;
import app.helper.ImagePicker;
import app.helper.OssUploader;

import app.util.ActivityNavigator;
import app.util.DateUtil;
import app.util.FileHelper;
import app.util.KeyboardUtils;
import app.util.LogUtils;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import app.widget.ChatMenuView;
import app.widget.ChatMenuItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChatAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.dao.ChatMessageCache;
import com.share.kouxiaoer.entity.req.TencentIMMessageParam;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;
import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.entity.resp.main.home.ChatMenu;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;
import com.share.kouxiaoer.ui.main.ShowPreviewImageActivity;
import com.share.kouxiaoer.util.tencent_im.TencentUtils;
import com.share.kouxiaoer.util.tencent_im.event.MessageRevokedManager;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMEventListener;
import com.share.kouxiaoer.view.ChatInputMenu;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import top.zibin.luban.Luban;

/**
 * Serves as the presenter's view, the image pick listener, the adapter's item-action listener, the
 * revoke handler and the OSS token view, so callbacks from all of these edit the same chatList.
 */
public class ChatActivity extends BaseActivity<ConsultationChatPresenter> implements ConsultationView3, ImagePicker.PickListener, ChatAdapter.OnItemActionListener, MessageRevokedManager.MessageRevokeHandler, OssTokenView {
    @BindView(R.id.chat_input_menu)
    public ChatInputMenu chat_input_menu;
    @BindView(R.id.rlayout_content)
    public RelativeLayout rlayout_content;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refresh_layout;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.tv_status_name)
    public TextView tv_status_name;
    public ImagePicker imagePicker;
    public ChatAdapter chatAdapter;
    /**
     * Backing list handed to chatAdapter in initData, so it is always mutated in place and
     * followed by notifyDataSetChanged; index 0 is the oldest message and the last index the
     * newest.
     */
    public List<Chat> chatList;
    /**
     * Copied from the record; 1 makes the banner a clickable evaluation entry, 0 and 2 show a
     * non-clickable ended banner, and 2 also blocks the countdown.
     */
    public int appraiseStatus;
    public int consultationType;
    public String recordId;
    /**
     * Type chosen by the latest sendMessageByType call; createAndSendMessage switches on it again
     * to pick text send or image upload.
     */
    public int pendingSendType;
    /**
     * The image message waiting for an OSS token; onOssTokenLoaded passes its contents to the
     * uploader, so it must be set before requestOssToken is called.
     */
    public Chat pendingChat;
    /**
     * Overwritten by the record, then by refreshStatus from the newest message; sendMessageByType
     * and refreshStatus both switch on it.
     */
    public int consultationStatus;
    public boolean inCountdown;
    public String patientName;
    /**
     * Paging cursor for requestHistory, taken from the createTime of the oldest loaded message.
     */
    public String oldestCreateTime;
    /**
     * Page size sent with each history request; a shorter older-direction page means there is no
     * more history.
     */
    public final int pageSize = 50;
    /**
     * Index into imageUrls of the tapped image, or -1 when none matched and no preview opens.
     */
    public int previewIndex = -1;
    /**
     * True until the first history reply; it switches that reply to clearing the list, restoring
     * cached messages and refetching the status.
     */
    public boolean firstLoad = true;
    public boolean muted = false;
    public String muteMessage = "";
    public Countdown countdownTimer;
    public long startTimeStamp;
    /**
     * Filled once by refreshStatus while it is not positive, and used with startTimeStamp to
     * compute the countdown length.
     */
    public long endTimeStamp;
    /**
     * Looked up by recordId before each send or resend; sendImMessage does nothing while it is
     * null.
     */
    public TIMConversation conversation;
    public List<String> imageUrls;
    /**
     * Created once with the field so the same instance is added in initData and removed in
     * onDestroy.
     */
    public TencentIMEventListener imEventListener = new ChatIMEventListener(this);
    // 所有菜单
    public List<ChatMenuItem> menuItems = new ArrayList<>();
    /**
     * Appended after the per-message items on every menu build.
     */
    public List<ChatMenuItem> extraMenuItems = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }
    @Override
    public boolean isBackToMain() {
        return true;
    }

    @Override
    public void initData() {
        // Creates the adapter and list before the presenter calls, so record and history replies
        // always find a bound list.
        getTitleBar().setTitle("在线咨询");
        //注册IM事件监听
        TencentUtils.addIMEventListener(imEventListener);
        MessageRevokedManager.getInstance().addHandler(this);
        // A missing extra leaves recordId null, and that null is passed to every presenter, cache
        // and IM call below.
        recordId = getIntent().getStringExtra("recordId");
        imagePicker = new ImagePicker(this);
        chatList = new ArrayList<>();
        chatAdapter = new ChatAdapter(this, chatList);
        lv_content.setAdapter(chatAdapter);
        chatAdapter.setListener(this);
        //处理会话记录
        getPresenter().fetchRecord(this, recordId);
        // Called here and again after the first history reply, which has restored cached messages
        // by then.
        getPresenter().fetchStatus(this);
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(new ChatRefreshListener(this));
        imagePicker.setPickListener(this);
        chat_input_menu.setOnChatInputMenuListener(new ChatInputListener(this));
        chat_input_menu.setOnMenuListener(new ChatMenuClickListener(this));
    }

    @Override
    public Class<ConsultationChatPresenter> initPresenter() {
        return ConsultationChatPresenter.class;
    }

    /**
     * Status 3 is what buildMenuItems and retrySend treat as resendable; since 3 is not a removal
     * status, replaceOrAddMsg keeps the message in the local cache.
     */
    public void onSendFailed(Chat chat, String uuid, String message) {
        chat.setLocalMsgStatus(3);
        replaceOrAddMsg(chat);
    }

    @Override
    public void showNotice(String uuid, String message) {
        dismissLoadingDialog();
        showErrorMsg(message);
    }

    @Override
    public void showConditionConfirmed(int position) {
        // The bounds check skips a position the list no longer has, but the success toast is still
        // shown.
        if (chatList != null && chatList.size() > position) {
            chatList.get(position).setConfirm(2);
            chatAdapter.notifyDataSetChanged();
        }
        showToast("确认成功！");
    }

    @Override
    public void onPicked(Uri uri) {
        // A null uri from the picker is ignored without feedback.
        if (uri != null) {
            String dir = FileHelper.resolveDir(AgreementUrls.IMAGE_DIR + File.separator + FileHelper.imageDirName);
            if (!FileHelper.exists(dir)) {
                FileHelper.mkdirs(dir);
            }
            // Luban leaves files of 2048 KB or less uncompressed; the predicate and listener
            // objects get this activity for the remaining steps.
            Luban.with(this)
                    .load(FileHelper.getPath(this, uri))
                    .ignoreBy(2048)
                    .setFocusAlpha(true)
                    .setTargetDir(dir)
                    .filter(new ImageCompressPredicate(this))
                    .setCompressListener(new ImageCompressListener(this))
                    .launch();
        }
    }

    @Override
    public void onFailed(Uri uri, String message) {
        showToast("选取图片失败！" + message);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void showChatMessageStatus(Chat chat, String uuid, String message) {
        showToast(message);
    }

    @Override
    public void showRecordStatus(String uuid, String message) {
        refresh_layout.setRefreshing(false);
        if (firstLoad) {
            showErrorMsg(message);
        }
    }

    @Override
    public void onOssTokenFailed(String uuid, String message) {
        showToast(message);
    }

    /**
     * Collects the src of every img element that has one, in document order; for example "<p><img
     * src='a'><img src='b'></p>" gives [a, b], and text without images gives an empty list.
     */
    public static List<String> extractImageUrls(String html) {
        List<String> list = new ArrayList<>();
        org.jsoup.nodes.Element element = Jsoup.parse(html);
        if (element != null) {
            Elements eles = element.select("img[src]");
            for (org.jsoup.nodes.Element ele : eles) {
                list.add(ele.attr("src"));
            }
        }
        return list;
    }

    @Override
    public void handleInvoke(TIMMessageLocator locator) {
        // Only revoked locators change anything; the adapter is refreshed even when no entry
        // matched.
        if (locator == null) {
            return;
        }
        if (locator.isRevokedMsg()) {
            // Scans from the newest message. The first message whose IM key equals the revoked seq
            // ends the scan. Messages without a key are matched on their TIM message seq instead.
            for (int i = chatList.size() - 1; i >= 0; i--) {
                if (!TextFormatUtils.isEmpty(chatList.get(i).getImMsgKey())) {
                    if (ObjectUtils.isEqual(chatList.get(i).getImMsgKey(), String.valueOf(locator.getSeq()))) {
                        chatList.get(i).setRevoke(true);
                        break;
                    }
                } else if (chatList.get(i).getTIMMessage() != null && chatList.get(i).getTIMMessage().getSeq() == locator.getSeq()) {
                    chatList.get(i).setRevoke(true);
                    break;
                }
            }
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAppraiseResult(int count, String uuid, String msg) {
        showToast(msg);
    }

    @Override
    public void onConfirmClick(int position) {
        // The position comes from the adapter row, so it indexes chatList directly.
        getPresenter().confirmMessage(this, position, chatList.get(position).getId(), recordId);
    }

    @Override
    public void onResendClick(int position) {
        Chat chat = chatList.get(position);
        retrySend(chat);
    }

    @Override
    public void onPhotoClick(int position) {
        previewImages(position, null);
    }

    /**
     * Builds one gallery from every image in the chat: all img sources of type 1 messages and the
     * URL of each type 2 message, in list order. It also finds where the tapped image sits in that
     * gallery, and when several entries match, the last match wins.
     */
    public final void previewImages(int position, String imgUrl) {
        previewIndex = -1;
        imageUrls = new ArrayList<>();
        for (int i = 0; i < chatList.size(); i++) {
            if (chatList.get(i).getType() == 1) {
                // For onPhotoClick imgUrl is null, so a type 1 message never sets previewIndex and
                // only type 2 matches open the preview.
                List<String> urls = extractImageUrls(chatList.get(i).getContents());
                if (urls != null && urls.size() > 0) {
                    imageUrls.addAll(urls);
                    if (ObjectUtils.isEqual(chatList.get(i).getId(), chatList.get(position).getId())
                            && ObjectUtils.isEqual(chatList.get(i).getContents(), chatList.get(position).getContents())) {
                        for (int j = 0; j < urls.size(); j++) {
                            if (urls.get(j).equals(imgUrl)) {
                                // Gives the index of urls[j] in imageUrls after addAll: with 3
                                // earlier URLs and 2 new ones the size is 5, and j = 1 gives 5 - 1
                                // - 2 + 2 = 4.
                                previewIndex = imageUrls.size() - 1 - urls.size() + (j + 1);
                            }
                        }
                    }
                }
            } else if (chatList.get(i).getType() == 2) {
                imageUrls.add(buildImageUrl(chatList.get(i).isLocalFile(), chatList.get(i).getContents()));
                // Matching type 2 messages on contents means two messages with the same image path
                // both match, and the later one is chosen.
                if (ObjectUtils.isEqual(chatList.get(i).getContents(), chatList.get(position).getContents())) {
                    previewIndex = imageUrls.size() - 1;
                }
            }
        }
        if (previewIndex != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", previewIndex);
            if (imageUrls != null && imageUrls.size() > 0) {
                // The cast holds because imageUrls is created as an ArrayList at the top of this
                // method.
                bundle.putStringArrayList("data", (ArrayList<String>) imageUrls);
            }
            ActivityNavigator.start(this, ShowPreviewImageActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        showMessageMenu(position, chatList.get(position), view);
    }

    @Override
    public void showChatMenus(List<ChatMenu> chatMenus) {
        chat_input_menu.setMenus(chatMenus);
    }

    @Override
    public void showRecordDetail(ConsultationRecord record) {
        if (record != null) {
            this.appraiseStatus = record.getLocalAppraiseStatus();
            this.consultationType = record.getType();
            consultationStatus = record.getStatus();
            this.patientName = record.getPatientName();
            //获取会话历史记录
            requestHistory();
        }
    }

    @Override
    public void showChatHistory(int i, long startTimeStamp, List<Chat> chats) {
        this.startTimeStamp = startTimeStamp;
        refresh_layout.setRefreshing(false);
        if (firstLoad) {
            chatList.clear();
        }
        if (chats != null && chats.size() > 0) {
            for (int j = 0; j < chats.size(); j++) {
                if (TextFormatUtils.isEmpty(chats.get(j).getFromIMID()) || chats.get(j).getFromIMID().startsWith("_")) {
                    chats.get(j).setSelf(false);
                } else {
                    chats.get(j).setSelf(true);
                }
            }
            switch (i) {
                case -1:
                    // Older pages go in front so that index 0 stays the oldest message, which
                    // requestHistory reads as the next cursor.
                    chatList.addAll(0, chats);
                    break;
                case 1:
                    chatList.addAll(chats);
                    break;
            }
        }
        if (firstLoad) {
            restoreCachedMessages();
            getPresenter().fetchStatus(this);
        } else {
            chatAdapter.notifyDataSetChanged();
            if (i == 1) {
                //定位到底部
                if (chatList != null && chatList.size() > 0) {
                    lv_content.setSelection(chatList.size() - 1);
                }
            } else {
                //定位到指定位置
                if (chats != null && chatList != null && chatList.size() >= chats.size()) {
                    // After 50 older messages are put in front, selecting index 50 keeps the
                    // message that was on top before the load at the top.
                    lv_content.setSelection(chats.size());
                }
            }
        }
        refreshStatus();
        if (i == -1 && (chats == null || chats.size() < pageSize)) {
            //历史记录：获取的记录少于页大小表示没有更多，禁用下拉刷新
            refresh_layout.setEnabled(false);
        }
        // Cleared after every first reply, even an empty one, so later replies take the paging
        // branch.
        firstLoad = false;
    }

    @Override
    public void showChatMessage(Chat chat) {
        // 275 is one of the statuses that cacheChatMessage removes, so a confirmed message leaves
        // the local cache.
        chat.setLocalMsgStatus(275);
        replaceOrAddMsg(chat);
    }

    @Override
    public void onOssTokenLoaded(OssstsToken token) {
        showLoadingDialog("正在上传...");
        OssUploader.getInstance(this).createClient(token, pendingChat.getContents(), new ChatUploadCallback(this));
    }

    /**
     * Turns each cached message for this record into an own chat marked failed (status 3), so it
     * offers delete and resend. Each one gets the current time and is added after the history, so
     * it shows at the bottom. Its IM element carries the contents as data and the JSON param as
     * ext, without the desc that createAndSendMessage sets.
     */
    public final void restoreCachedMessages() {
        List<ChatMessageCache> chatMessageCaches = getApp().getChatMessageCacheByRecordId(recordId);
        if (chatMessageCaches != null && chatMessageCaches.size() > 0) {
            if (chatMessageCaches != null && chatMessageCaches.size() > 0) {
                for (int i = 0; i < chatMessageCaches.size(); i++) {
                    Chat item = new Chat();
                    item.setId(chatMessageCaches.get(i).getId());
                    item.setFromIMID(getApp().getTencentIMUserId());
                    item.setFromName(patientName);
                    item.setConsultationID(recordId);
                    item.setLocalFileUploadSuccess(chatMessageCaches.get(i).isLocalFileUploadSuccess());
                    item.setType(chatMessageCaches.get(i).getType());
                    item.setCreateTime(DateUtil.formatNow(DateUtil.fullMillisFormat));
                    item.setSelf(true);
                    item.setContents(chatMessageCaches.get(i).getContents());
                    item.setLocalMsgStatus(3);
                    item.setLocalFile(chatMessageCaches.get(i).isLocalFile());
                    TencentIMMessageParam param = new TencentIMMessageParam();
                    param.setId(item.getConsultationID());
                    param.setMsgType(item.getType());
                    param.setType(consultationType);
                    param.setFromName(item.getFromName());
                    param.setFromHeader("");
                    param.setReferer("user");
                    TIMMessage tim = new TIMMessage();
                    TIMCustomElem elem = new TIMCustomElem();
                    elem.setData(item.getContents().getBytes());
                    elem.setExt(JSON.toJSONString(param).getBytes());
                    tim.addElement(elem);
                    item.setTIMMessage(tim);
                    item.setElement(elem);
                    chatList.add(item);
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
        //定位到底部
        lv_content.setSelection(chatList.size() - 1);
    }


    /**
     * With an empty list the cursor keeps its previous value, which is null before any page, and
     * the -1 direction asks for messages older than it.
     */
    public final void requestHistory() {
        if (chatList != null && chatList.size() > 0) {
            oldestCreateTime = chatList.get(0).getCreateTime();
        }
        getPresenter().fetchHistory(this, oldestCreateTime, recordId, pageSize, -1);
    }

    /**
     * Takes the status from the newest message sent by the other side of type 1, 2 or 3, falling
     * back to the last message when the stored status is -1. It then sets the banner and input
     * state, and it touches nothing but the push entry when the list is empty.
     */
    public final void refreshStatus() {
        if (chatList != null && chatList.size() > 0) {
            //获取最新一条消息的状态
            for (int i = chatList.size() - 1; i >= 0; i--) {
                if (!chatList.get(i).isSelf() && (chatList.get(i).getType() == 2 || chatList.get(i).getType() == 1 || chatList.get(i).getType() == 3)) {
                    consultationStatus = chatList.get(i).getStatus();
                    break;
                }
            }
            if (consultationStatus == -1) {
                consultationStatus = chatList.get(chatList.size() - 1).getStatus();
            }
            switch (consultationStatus) {
                case 20:
                case 21:
                case 22:
                    updateStatusView(false);
                    break;
                case 29:
                    //从最新消息往前查找结束时间戳
                    int index = chatList.size() - 1;
                    while (index >= 0) {
                        if (endTimeStamp <= 0) {
                            endTimeStamp = chatList.get(index).getEndTimeStamp();
                            if (endTimeStamp > 0) {
                                break;
                            }
                        }
                        if (chatList.get(index).isSelf()) {
                            index--;
                            continue;
                        }
                        if (chatList.get(index).getStatus() == 29 && chatList.get(index).getType() == 3) {
                            endTimeStamp = chatList.get(index).getEndTimeStamp();
                        }
                        break;
                    }
                    updateCountdownState();
                    break;
                case -9:
                    setStatusText(true, false, "已退费");
                    break;
                case -8:
                    setStatusText(true, false, "退费中");
                    break;
                default:
                    updateStatusView(false);
                    break;
            }

        }
        // 移除
        getApp().removePushConsultation(recordId);
    }

    /**
     * The countdown runs only for status 29 with both stamps positive, start before end, and
     * appraiseStatus not 2. Its length in seconds is (end - start) / 1000, so start 1,000,000 and
     * end 1,600,000 give 600. An existing timer is stopped and reused rather than replaced.
     */
    public final void updateCountdownState() {
        inCountdown = false;
        if (consultationStatus == 29 && startTimeStamp > 0 && endTimeStamp > 0 && startTimeStamp < endTimeStamp && appraiseStatus != 2) {
            // 开始倒计时
            inCountdown = true;
            if (countdownTimer == null) {
                countdownTimer = new Countdown();
            } else {
                countdownTimer.stop();
            }
            countdownTimer.setRemaining((endTimeStamp - startTimeStamp) / 1000);
            countdownTimer.start();
            countdownTimer.setListener(new ChatCompletionListener(this));
            updateStatusView(false);
        } else {
            if (countdownTimer != null) {
                countdownTimer.stop();
            }
            // Outside the countdown the banner is shown, so the input menu is hidden and sending
            // is blocked in the UI.
            updateStatusView(true);
        }
    }

    /**
     * Sets only the flag and the message; the toast is optional so a state refresh can update it
     * silently.
     */
    public final void setMuted(boolean showToast, long muteEndTime) {
        //muteEndTime 大于 0 表示被禁言
        if (muteEndTime > 0) {
            muted = true;
            muteMessage = "您已被禁言";
        } else {
            muted = false;
            muteMessage = "已取消禁言";
        }
        if (showToast)
            showToast(muteMessage);
    }

    /**
     * Values of appraiseStatus other than 0, 1 and 2 leave the banner and input menu unchanged.
     */
    public final void updateStatusView(boolean visible) {
        switch (appraiseStatus) {
            case 1:
                setStatusText(visible, true, "去评价");
                break;
            case 2:
            case 0:
                setStatusText(visible, false, "咨询已结束");
                break;
        }
    }

    /**
     * Showing the banner hides the input menu, its emoji and menu panels and the keyboard, and
     * hiding the banner brings the input menu back. The null checks cover calls made before views
     * are bound.
     */
    public final void setStatusText(boolean visible, boolean clickable, String text) {
        if (visible) {
            if (tv_status_name != null) {
                tv_status_name.setText(text);
                tv_status_name.setVisibility(View.VISIBLE);
                tv_status_name.setEnabled(clickable);
            }
            if (chat_input_menu != null) {
                chat_input_menu.setVisibility(View.GONE);
                chat_input_menu.hideEmojicon();
                chat_input_menu.hideMenuIfVisible();
            }
            KeyboardUtils.hide(this);
        } else {
            if (tv_status_name != null) {
                tv_status_name.setVisibility(View.GONE);
            }
            if (chat_input_menu != null) {
                chat_input_menu.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Statuses 21, 23 and 24 always send, and 29 sends only while the countdown runs. Statuses 20
     * and 22 show a waiting toast, and any other status drops the message without feedback. Only
     * types 1 and 2 are sent.
     */
    public void sendMessageByType(int type, String message) {
        this.pendingSendType = type;
        switch (consultationStatus) {
            case 21:
            case 23:
            case 24:
            case 29:
                // 状态 29 时仅在倒计时内允许发送
                if (consultationStatus != 29 || inCountdown) {
                    switch (pendingSendType) {
                        case 1:
                            createAndSendMessage(type, message);
                            break;
                        case 2:
                            createAndSendMessage(type, message);
                            break;
                    }
                }
                break;
            case 20:
            case 22:
                showToast("等待医生处理，暂时不能发送消息！");
                break;
        }
    }

    /**
     * The message is cached before sending, so if the app stops mid-send it comes back as failed
     * through restoreCachedMessages. It starts with local status 1 and localFile true, so an
     * image's contents is its local path until the upload finishes.
     */
    public final void createAndSendMessage(int type, String message) {
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, recordId);
        Chat item = new Chat();
        item.setFromIMID(getApp().getTencentIMUserId());
        item.setFromName(patientName);
        item.setConsultationID(recordId);
        item.setType(type);
        item.setSelf(true);
        item.setCreateTime(DateUtil.formatNow(DateUtil.fullMillisFormat));
        item.setContents(message);
        item.setLocalMsgStatus(1);
        item.setLocalFile(true);
        TencentIMMessageParam param = new TencentIMMessageParam();
        param.setId(item.getConsultationID());
        param.setMsgType(item.getType());
        param.setType(consultationType);
        param.setFromName(item.getFromName());
        param.setFromHeader("");
        param.setReferer("user");
        TIMMessage tim = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes uses the platform default charset, which on Android is UTF-8.
        elem.setData(item.getContents().getBytes());
        elem.setDesc(item.getContents());
        elem.setExt(JSON.toJSONString(param).getBytes());
        tim.addElement(elem);
        item.setTIMMessage(tim);
        item.setElement(elem);
        // Status 1 is not a removal status, so this adds a cache entry.
        cacheChatMessage(item);
        chatList.add(item);
        chatAdapter.notifyDataSetChanged();
        //纵向定位到底部
        lv_content.setSelection(chatList.size() - 1);
        switch (pendingSendType) {
            case 1: //文本
                sendImMessage(item);
                break;
            case 2: //图片
                //先上传文件，上传成功后，再调用发送Im消息接口，发送消息给Im，让另一方端收到消息提醒
                pendingChat = item;
                getPresenter().requestOssToken(this);
                break;
        }
    }

    /**
     * Statuses 2, 274 and 275 remove the matching cache entry. Any other status, such as 1 on
     * creation or 3 on failure, adds it, so each status change must pass through here to keep the
     * cache in step.
     */
    public final void cacheChatMessage(Chat item) {
        ChatMessageCache chatMessageCache = new ChatMessageCache();
        chatMessageCache.setConsultationID(item.getConsultationID());
        chatMessageCache.setContents(item.getContents());
        chatMessageCache.setLocalFile(item.isLocalFile());
        chatMessageCache.setType(item.getType());
        chatMessageCache.setLocalCreateTime(new Date());
        chatMessageCache.setLocalFileUploadSuccess(item.isLocalFileUploadSuccess());
        chatMessageCache.setId(item.getId());
        if (item.getLocalMsgStatus() == 2 || item.getLocalMsgStatus() == 274 || item.getLocalMsgStatus() == 275) {
            getApp().deleteChatMessageCache(chatMessageCache);
        } else {
            getApp().addChatMessageCache(chatMessageCache);
        }
    }

    public void sendImMessage(Chat chat) {
        LogUtils.d(TAG, "Tencent IM 发送前:" + chat.getTIMMessage());
        // conversation is set only in createAndSendMessage and retrySend and cleared in onDestroy,
        // so a send outside those paths is dropped.
        if (conversation != null) {
            conversation.sendMessage(chat.getTIMMessage(), new ChatSendCallback(this, chat));
        }
    }

    /**
     * Builds menu items in this order: copy for text (type 1); for own messages, delete when
     * status is 3; recall when status is 2 or 0 and the message has an IM object or key; resend
     * when status is 3. Items from the other side get only copy. extraMenuItems always follow.
     */
    public final void buildMenuItems(Chat chat) {
        if (chat == null) {
            return;
        }
        List<ChatMenuItem> menus = new ArrayList<>();
        //复制
        ChatMenuItem menuItemCopy = new ChatMenuItem();
        if (chat.getType() == 1) {
            menuItemCopy.setTitle("复制");
            menuItemCopy.setListener(new ChatCopyListener(this));
            menus.add(menuItemCopy);
        }
        if (chat.isSelf()) {//删除
            if (chat.getLocalMsgStatus() == 3) {
                ChatMenuItem menuItemDelete = new ChatMenuItem();
                menuItemDelete.setTitle("删除");
                menuItemDelete.setListener(new ChatResendListener(this));
                menus.add(menuItemDelete);
            }
            if ((chat.getLocalMsgStatus() == 2 || chat.getLocalMsgStatus() == 0)
                    && (chat.getTIMMessage() != null || !TextFormatUtils.isEmpty(chat.getImMsgKey()))) {
                //撤回
                ChatMenuItem menuItemRevoke = new ChatMenuItem();
                menuItemRevoke.setTitle("撤回");
                menuItemRevoke.setListener(new ChatPresenterListener(this));
                menus.add(menuItemRevoke);
            }
            if (chat.getLocalMsgStatus() == 3) {
                //重发
                ChatMenuItem menuItemResend = new ChatMenuItem();
                menuItemResend.setTitle("重发");
                menuItemResend.setListener(new ChatForwardListener(this));
                menus.add(menuItemResend);
            }
        }
        menuItems.clear();
        menuItems.addAll(menus);
        menuItems.addAll(extraMenuItems);
    }

    public void showMessageMenu(int position, Chat chat, View view) {
        //构建所有菜单
        buildMenuItems(chat);
        //检查菜单项是否为空
        if (menuItems.size() == 0) {
            return;
        }
        //构建菜单UI
        ChatMenuView menu = new ChatMenuView(this);
        List<String> items = new ArrayList<>();
        // Titles are passed in the same order as menuItems, so a picked row index also indexes
        // menuItems.
        for (ChatMenuItem item : menuItems) {
            items.add(item.getTitle());
        }
        //显示菜单，并处理按下事件
        menu.show(view, items, new ChatItemClickListener(this, position, chat));
        // 10s后自动关闭菜单
        lv_content.postDelayed(new PresenterDetachTask(this, menu), 10000L);
    }

    /**
     * Only failed messages (status 3) are retried; they go back to status 1 at once so the row
     * stops showing as failed. Text is sent again. An image not yet uploaded goes through the
     * token and upload path, an uploaded one is sent directly, and any other image stays at status
     * 1 with no send.
     */
    public final void retrySend(Chat chat) {
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, recordId);
        if (chat == null) return;
        if (chat.getLocalMsgStatus() == 3) {
            chat.setLocalMsgStatus(1);
            chatAdapter.notifyDataSetChanged();
            switch (chat.getType()) {
                case 1:
                    sendImMessage(chat);
                    break;
                case 2:
                    if (chat.isLocalFile() && !chat.isLocalFileUploadSuccess()) {
                        //上传文件
                        pendingChat = chat;
                        getPresenter().requestOssToken(this);
                    } else if (chat.isLocalFileUploadSuccess()) {
                        sendImMessage(chat);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the newest entry whose non-empty id equals the chat's id, or removes it when the
     * status is 274. When nothing matches, the list is left as it is, but the chat is still cached
     * and the list scrolls to the bottom.
     */
    public void replaceOrAddMsg(Chat chat) {
        if (chat != null) {
            for (int i = chatList.size() - 1; i >= 0; i--) {
                if (!TextFormatUtils.isEmpty(chatList.get(i).getId()) && !TextFormatUtils.isEmpty(chat.getId())
                        && ObjectUtils.isEqual(chatList.get(i).getId(), chat.getId())) {
                    chatList.remove(i);
                    if (chat.getLocalMsgStatus() != 274)
                        chatList.add(i, chat);
                    break;
                }
            }
            cacheChatMessage(chat);
            chatAdapter.notifyDataSetChanged();
            if (lv_content != null && chatList != null && chatList.size() > 0) {
                //纵向到底部
                lv_content.setSelection(chatList.size() - 1);
            }
        }
    }

    /**
     * Reuses the message's first element when it is custom and swaps its data for the uploaded
     * URL, then wraps it in a new TIMMessage. If the first element is not custom, an empty custom
     * element is sent instead.
     */
    public void onUploadSuccess(Chat chat, String imgUrl) {
        LogUtils.d(TAG, "上传成功！" + imgUrl);
        if (chat == null || TextFormatUtils.isEmpty(imgUrl)) return;
        chat.setLocalFileUploadSuccess(true);
        TIMMessage tim = new TIMMessage();
        //添加自定义消息
        TIMCustomElem tcElem = new TIMCustomElem();
        if (chat.getTIMMessage().getElementCount() > 0 && chat.getTIMMessage().getElement(0).getType() == TIMElemType.Custom) {
            tcElem = (TIMCustomElem) chat.getTIMMessage().getElement(0);
            tcElem.setData(imgUrl.getBytes());
        }
        tim.addElement(tcElem);
        chat.setTIMMessage(tim);
        chat.setElement(tcElem);
        // Puts the updated chat back at the index of the newest entry with the same id, so the row
        // keeps its place.
        for (int i = chatList.size() - 1; i >= 0; i--) {
            if (ObjectUtils.isEqual(chatList.get(i).getId(), chat.getId())) {
                chatList.remove(i);
                chatList.add(i, chat);
                break;
            }
        }
        chatAdapter.notifyDataSetChanged();
        // The upload flag is now true, so the cache entry records that a retry can skip the
        // upload.
        cacheChatMessage(chat);
        sendImMessage(chat);
    }

    public final String buildImageUrl(boolean localFile, String contents) {
        String result;
        if (TextFormatUtils.isEmpty(contents) || localFile) {
            result = TextFormatUtils.trimOrDefault(contents, "");
        } else {
            result = contents.replaceAll(",", "");
            if (!result.toLowerCase().startsWith("http")) {
                result = AgreementUrls.BASE_URL + result;
            }
        }
        return result;
    }

    @OnClick({R.id.tv_status_name})
    public void onClick(View view) {
        // The view is disabled briefly so that repeated taps do not open the evaluation screen
        // twice.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.tv_status_name: //点击 去评价
                if (appraiseStatus == 1) {
                    // 跳转到评价界面
                    Bundle bundle = new Bundle();
                    bundle.putString("recordId", recordId);
                    bundle.putInt("appraiseStatus", appraiseStatus);
                    // Request code 1 is what onActivityResult checks to close this screen after
                    // evaluation.
                    ActivityNavigator.startForResult(this, ConditionAppraiseActivity.class, 1, bundle);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes through the image picker first, so camera and gallery returns reach
        // onPicked.
        imagePicker.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A successful evaluation finishes the chat with RESULT_OK for the screen that opened it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 评价完成，返回上一个界面
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    public void onDestroy() {

        // 取消监听
        MessageRevokedManager.getInstance().removeHandler(this);
        TencentUtils.removeIMEventListener(imEventListener);
        // 解除对对应当前会话的强引用
        conversation = null;
        // Stops the timer so no completion callback runs after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs in to IM again on each resume while the app session is active, so messages can be
        // sent after coming back.
        if (getApp().isLogin()) {
            TencentUtils.autoLogin(getApp().getTencentIMUserId());
        }
        getApp().removePushConsultation(recordId);
        // Paired with stopMenuAutoPlay in onStop, so the menu animates only while the screen can
        // be seen.
        chat_input_menu.startMenuAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        chat_input_menu.stopMenuAutoPlay();
    }

    @OnTouch({R.id.rlayout_content, R.id.refresh_layout, R.id.lv_content})
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.rlayout_content:
            case R.id.refresh_layout:
            case R.id.lv_content:
                if (chat_input_menu != null) {
                    chat_input_menu.hideEmojicon();
                    chat_input_menu.hideMenuIfVisible();
                }
                KeyboardUtils.hide(this);
                break;
        }
        return false;
    }

    // Accessors for the split-out classes (app.consultation).
    public static ChatAdapter getChatAdapter(ChatActivity a) { return a.chatAdapter; }
    public static List<Chat> getChatList(ChatActivity a) { return a.chatList; }
    public static ImagePicker getImagePicker(ChatActivity a) { return a.imagePicker; }
    public static String getPatientName(ChatActivity a) { return a.patientName; }
    public static Chat getPendingChat(ChatActivity a) { return a.pendingChat; }
    public static String getRecordId(ChatActivity a) { return a.recordId; }
    /**
     * Only stores the value; the countdown changes on the next updateCountdownState, which
     * refreshStatus calls for status 29.
     */
    public static void setStartTimeStamp(ChatActivity a, long timeStamp) { a.startTimeStamp = timeStamp; }
    public static void setCountdownActive(ChatActivity a, boolean active) { a.inCountdown = active; }
    public static void setStatusVisible(ChatActivity a, boolean visible) { a.updateStatusView(visible); }
    public static void updateMuteState(ChatActivity a, boolean showToast, long muteEndTime) { a.setMuted(showToast, muteEndTime); }
    /**
     * Recomputes consultationStatus, the banner and the countdown from the current chatList.
     */
    public static void triggerRefreshStatus(ChatActivity a) { a.refreshStatus(); }
    public static void retrySendChat(ChatActivity a, Chat chat) { a.retrySend(chat); }
    public static void requestHistory(ChatActivity a) { a.requestHistory(); }
}

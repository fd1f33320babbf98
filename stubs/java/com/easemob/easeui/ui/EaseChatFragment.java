// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat screen with one user; what is sent goes through EMChatManager into the conversation and shows in the message list.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.share.kouxiaoer.R;

public class EaseChatFragment extends EaseBaseFragment implements EMEventListener {

    public interface EaseChatFragmentListener {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected View bottomLayout;
    protected View contentLayout;
    protected View pbLaout;
    protected ProgressBar pb;
    protected TextView pbTv;
    protected Button yesBtn;
    protected Button cancleBtn;
    protected EaseChatFragmentListener chatFragmentListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    protected void initView() {
        toChatUsername = getArguments().getString("userId");
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        View view = getView();
        messageList = (EaseChatMessageList) view.findViewById(R.id.message_list);
        messageList.init(toChatUsername);
        inputMenu = (EaseChatInputMenu) view.findViewById(R.id.input_menu);
        bottomLayout = inputMenu;
        contentLayout = view.findViewById(R.id.content_layout);
        pbLaout = view.findViewById(R.id.progress_layout);
        pb = (ProgressBar) view.findViewById(R.id.progress_horizontal);
        pbTv = (TextView) view.findViewById(R.id.time_count);
        yesBtn = (Button) view.findViewById(R.id.yes);
        cancleBtn = (Button) view.findViewById(R.id.cancle);
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        titleBar.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyHistory();
            }
        });
    }

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        chatFragmentListener = listener;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (chatFragmentListener != null) {
            chatFragmentListener.onSetMessageAttributes(message);
        }
        EMChatManager.getInstance().sendMessage(message, null);
        messageList.refreshSelectLast();
    }

    /** Clears the conversation's messages. */
    protected void emptyHistory() {
        conversation.clear();
        messageList.refresh();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        messageList.refreshSelectLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMChatManager.getInstance().registerEventListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }
}

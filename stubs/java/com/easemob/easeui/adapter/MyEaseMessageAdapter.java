// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry; the app's copy adds setConversation): the messages of one conversation, the sender and the text a row.
package com.easemob.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;

public class MyEaseMessageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private EMConversation conversation;

    public MyEaseMessageAdapter(Context context, String username) {
        inflater = LayoutInflater.from(context);
        setConversation(username);
    }

    /** Shows the conversation with another user from now on. */
    public void setConversation(String username) {
        conversation = EMChatManager.getInstance().getConversation(username);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversation.getAllMessages().size();
    }

    @Override
    public EMMessage getItem(int position) {
        return conversation.getAllMessages().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        EMMessage message = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(message.getFrom());
        ((TextView) view.findViewById(android.R.id.text2)).setText(message.getBody() instanceof TextMessageBody
                ? ((TextMessageBody) message.getBody()).getMessage()
                : message.getBody() instanceof ImageMessageBody ? ((ImageMessageBody) message.getBody()).getLocalUrl() : "");
        return view;
    }
}

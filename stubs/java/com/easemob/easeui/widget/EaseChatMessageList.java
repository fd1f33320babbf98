// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat's message list over one conversation.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.easemob.easeui.adapter.MyEaseMessageAdapter;

public class EaseChatMessageList extends FrameLayout {
    private final ListView listView;
    private MyEaseMessageAdapter adapter;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView);
    }

    public void init(String username) {
        adapter = new MyEaseMessageAdapter(getContext(), username);
        listView.setAdapter(adapter);
    }

    public ListView getListView() {
        return listView;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        listView.setSelection(adapter.getCount() - 1);
    }
}

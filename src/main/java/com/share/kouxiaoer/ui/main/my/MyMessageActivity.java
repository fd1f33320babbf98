/*
 * Shows a message list. initData sets the title, binds the adapter to the messages list and adds
 * two default-constructed Message entries. Item clicks only trigger the click guard, and initEvent
 * registers nothing.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.EmptyView;
import app.mine.MyMessagePresenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MyMessageAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.Message;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;

public class MyMessageActivity extends BaseActivity<MyMessagePresenter> implements EmptyView {

    @BindView(R.id.lv_message)
    public ListView lv_message;
    public MyMessageAdapter adapter;
    /**
     * The adapter is built over this list, so additions must be followed by notifyDataSetChanged.
     */
    public List<Message> messages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.my_message);

        messages = new ArrayList<>();
        adapter = new MyMessageAdapter(this,messages);
        lv_message.setAdapter(adapter);

        // Both entries come from the no-arg constructor, so the list starts with two rows.
        messages.add(new Message());
        messages.add(new Message());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<MyMessagePresenter> initPresenter() {
        return MyMessagePresenter.class;
    }

    @OnItemClick(R.id.lv_message)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap only runs the guard on the list; nothing else happens.
        ViewClickGuard.disableTemporarily(parent);
    }
}

package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ChatMenu;

import java.util.List;

/**
 * Grid adapter of the chat input's menu page: one cell per menu, named after its type
 * (1 album, 2 camera, as ChatMenuClickListener handles them).
 */
public class ChatMenuAdapter extends BaseAdapter<ChatMenu> {

    public ChatMenuAdapter(Context context, List<ChatMenu> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setGravity(Gravity.CENTER);
        String type = getItem(position).getType();
        cell.setText("1".equals(type) ? "相册" : "2".equals(type) ? "拍照" : type);
        return cell;
    }
}

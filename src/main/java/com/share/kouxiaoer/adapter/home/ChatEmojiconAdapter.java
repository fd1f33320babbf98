/*
 * Shows Emojicon items as icon cells, each reusing its ViewHolder through the view tag. An item
 * whose emoji text equals the delete marker shows the delete picture; others load their icon from
 * a resource id or, failing that, from a path. Each cell gets a click listener built from the
 * adapter and the position, which can reach the OnEmojiconActionListener from setListener through
 * getListener.
 */
package com.share.kouxiaoer.adapter.home;

import app.adapter.listener.EmojiconClickListener;
import app.helper.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.emojicon.Emojicon;

import java.util.List;

public class ChatEmojiconAdapter extends BaseAdapter<Emojicon> {
    //表情
    public OnEmojiconActionListener listener;

    public ChatEmojiconAdapter(Context context, List<Emojicon> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.adapter_chat_emojicon, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The constant is on the left of equals, so a null emoji text falls to the else branch
        // instead of throwing.
        if ("em_delete_delete_expression".equals(getItem(position).getEmojiText())) {
            holder.iv_icon.setImageResource(R.mipmap.delete_expression);
        } else {
            // A nonzero resource id wins over iconPath; with neither, the view keeps whatever
            // image it last showed.
            if (getItem(position).getIcon() != 0) {
                ImageLoader.loadImageNoCrop(getContext(), getItem(position).getIcon(), holder.iv_icon);
            } else if (getItem(position).getIconPath() != null) {
                ImageLoader.loadImageNoCrop(getContext(), getItem(position).getIconPath(), holder.iv_icon);
            }
        }
        // The listener is rebuilt on every call, so a reused cell carries the current position.
        holder.iv_icon.setOnClickListener(new EmojiconClickListener(ChatEmojiconAdapter.this, position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
    }

    public void setListener(OnEmojiconActionListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiconActionListener {
        void onItemClick(int itemPosition);

        void onDeleteClick();
    }

    // Accessors for the split-out listeners.
    public static OnEmojiconActionListener getListener(ChatEmojiconAdapter a) { return a.listener; }
}

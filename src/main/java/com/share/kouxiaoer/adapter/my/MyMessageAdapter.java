/*
 * Lists messages and alternates row styling by position. Even rows share one text colour across
 * the title, content and link, plus one status background; odd rows use another set. Rows are
 * inflated once and reused through the holder in the view tag. Each row's see-detail link gets a
 * listener built from this adapter alone.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.Message;

import java.util.List;

import app.click.listeners.MyMessageClickListener;

public class MyMessageAdapter extends BaseAdapter<Message> {

    public MyMessageAdapter(Context context, List<Message> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493140, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is built from the adapter alone, with no row position, and is replaced each
        // time the row is bound.
        holder.tv_see_detail.setOnClickListener(new MyMessageClickListener(this));
        // Parity decides the style: positions 0 and 2 take the first branch, and 1 and 3 take the
        // second. Both branches set the same four properties, so a recycled row never keeps the
        // other style.
        if (position % 2 == 0) {
            holder.tv_title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099742, null));
            holder.tv_content.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099742, null));
            holder.tv_see_detail.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099742, null));
            holder.tv_status.setBackgroundResource(2131230924);
        } else {
            // Unlike even rows, odd rows give the title a different colour from the content and
            // the link.
            holder.tv_title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
            holder.tv_content.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
            holder.tv_see_detail.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
            holder.tv_status.setBackgroundResource(2131230925);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_status)
        public TextView tv_status;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_see_detail)
        public TextView tv_see_detail;
        public ViewHolder() {
        }
    }
}

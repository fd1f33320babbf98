/*
 * Fills one row of a list of Comment items with the patient's picture, name, creation time,
 * comment text and, when a reply exists, a reply line. getView reuses convertView and keeps a
 * ViewHolder in the view's tag, so the ButterKnife binding runs once per inflated row. Each view
 * is then set again on every call, so a recycled row keeps no data from its earlier item.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.helper.ImageLoader;
import app.util.DateUtil;
import app.util.SpanText;
import app.util.TextFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.Comment;

import java.util.List;

public class CommentAdapter extends BaseAdapter<Comment> {

    public CommentAdapter(Context context, List<Comment> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The layout is inflated with no
        // parent, bound, and its holder stored as the tag that the else branch reads back.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_comment, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image field is an address; the default patient picture shows while it loads, when it
        // is empty or when it fails.
        ImageLoader.loadImageNoCrop(getContext(), getItem(position).getPatientImageUrl(), R.mipmap.ic_patient_default_r2, holder.iv_head);
        holder.tv_name.setText(getItem(position).getPatientName());

        // The time is formatted only when createTime is non-empty. Otherwise tv_time is cleared
        // in this call.
        if (!TextFormatUtils.isEmpty((CharSequence) getItem(position).getCreateTime())) {
            holder.tv_time.setText(DateUtil.formatRelative(DateUtil.parseDateTimeMillis(getItem(position).getCreateTime())));
        } else {
            holder.tv_time.setText("");
        }

        holder.tv_content.setText(getItem(position).getContent());


        // An empty reply hides the line. The else branch must set it VISIBLE again, because a
        // reused row may have been hidden by an earlier item.
        if (TextFormatUtils.isEmpty((CharSequence) getItem(position).getReply())) {
            holder.tv_reply_content.setVisibility(View.GONE);
        } else {
            //小编回复：
            SpanText.SpanBuilder Span= SpanText.create(getContext(), "");
            Span.append("小编回复：");
            Span.setForegroundColor(ResourcesCompat.getColor(getContext().getResources(),R.color.brown,null));
            Span.append(getItem(position).getReply());
            holder.tv_reply_content.setText(Span.build());
            holder.tv_reply_content.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        public ImageView iv_head;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_reply_content)
        public TextView tv_reply_content;

        public ViewHolder() {
        }
    }
}

/*
 * Builds each row of a feedback history list from a time label, the feedback text and a grid of
 * attached photos. getView reuses a tagged holder and uses this row's date and the previous row's
 * date to decide whether to show the time label. It then splits the comma-separated photo field
 * into a list that feeds a fresh photo grid adapter for that row. Taps in the grid go to a
 * listener object that is given this adapter, the row position and the grid adapter; the
 * PhotoClickListener is held in a public field and can be read through the static getter.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.ConditionFeedback;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;
import app.util.TextFormatUtils;

import app.adapter.listener.ConditionFeedbackItemClickListener;

/**
 * <p/>
 * 反馈记录adapter
 */

public class ConditionFeedbackAdapter extends BaseAdapter<ConditionFeedback> {

    /**
     * Null until setPhotoClickListener is called; no method in this class invokes it directly.
     */
    public PhotoClickListener photoClickListener;

    public interface PhotoClickListener {
        void onPhotoClick(int parentPosition, int childPosition,List<String> photoUrlList);
    }

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public static PhotoClickListener getPhotoClickListener(ConditionFeedbackAdapter adapter) {
        return adapter.photoClickListener;
    }

    public ConditionFeedbackAdapter(Context context, List<ConditionFeedback> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Only a fresh row view is inflated and bound here; the holder is stored in the tag so
            // recycled views skip the lookup.
            convertView = View.inflate(getContext(), 2131493087, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!TextFormatUtils.isEmpty(getItem(position).getRq())) {
            // The first row has no previous item to compare with, so it always shows its label
            // when it has a date.
            if (position == 0) {
                holder.tv_time.setText(DateUtil.formatDayLabel(DateUtil.parseMillis(getItem(position).getRq(), DateUtil.dateTimeFormat)));
                holder.tv_time.setVisibility(View.VISIBLE);
            } else {
                // show the time label only when more than one minute lies between neighbouring items
                if (DateUtil.elapsedBetween(getItem(position).getRq(), getItem(position - 1).getRq(),
                        DateUtil.dateTimeFormat, 60000) > 1) {
                    holder.tv_time.setText(DateUtil.formatDayLabel(DateUtil.parseMillis(getItem(position).getRq(), DateUtil.dateTimeFormat)));
                    holder.tv_time.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the label explicitly matters because a recycled row may still show
                    // the label from an earlier item.
                    holder.tv_time.setVisibility(View.GONE);
                }
            }
        } else {
            holder.tv_time.setVisibility(View.GONE);
        }
        holder.tv_content.setText(getItem(position).getFknr());
        List<String> photoUrlList = new ArrayList<>();
        // Example: a value of "a.jpg,,b.jpg" splits into three parts, and the empty middle part is
        // dropped, leaving two URLs.
        if (!TextFormatUtils.isEmpty(getItem(position).getTp())) {
            String[] photoUrl = getItem(position).getTp().split(",");
            if (photoUrl != null) {
                for (int i = 0; i < photoUrl.length; i++) {
                    if (!TextFormatUtils.isEmpty(photoUrl[i])) {
                        photoUrlList.add(photoUrl[i]);
                    }
                }
            }
            // A new grid adapter is built on every bind, so the grid shows this row's photos even
            // when the view is recycled.
            ConditionFeedbackPhotoAdapter adapter = new ConditionFeedbackPhotoAdapter(getContext(), photoUrlList);
            holder.gv_photo.setAdapter(adapter);
            holder.gv_photo.setOnItemClickListener(new ConditionFeedbackItemClickListener(this,position,adapter));
            holder.gv_photo.setVisibility(View.VISIBLE);
        } else {
            // Rows without photos hide the grid so a recycled view does not keep earlier images
            // visible.
            holder.gv_photo.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.gv_photo)
        public NotScrollGridView gv_photo;
        @BindView(R.id.tv_time)
        public TextView tv_time;

        public ViewHolder() {}
    }
}

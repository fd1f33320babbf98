/*
 * Shows the photos waiting to be uploaded in a RecyclerView, with one image cell per URL string in
 * the data list. onCreateViewHolder inflates the cell and binds its views. onBindViewHolder loads
 * the image for the position and attaches fresh click and delete listener objects that carry this
 * adapter and that position. The WaitUploadPhotoListener sits in a public field and is reachable
 * through the static getter.
 */
package com.share.kouxiaoer.adapter.home;

import app.helper.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;

import java.util.List;

import app.adapter.listener.ConditionFeedbackWaitUploadDeleteListener;
import app.adapter.listener.ConditionFeedbackWaitUploadClickListener;

/**
 * <p/>
 * 待上传图片adapter
 */

public class ConditionFeedbackWaitUploadPhotoAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Null until setPhotoActionListener is called.
     */
    public WaitUploadPhotoListener photoActionListener;

    public interface WaitUploadPhotoListener {
        void onItemClick(int position);

        void onDelete(int position);
    }

    public void setPhotoActionListener(WaitUploadPhotoListener photoActionListener) {
        this.photoActionListener = photoActionListener;
    }

    public static WaitUploadPhotoListener getPhotoActionListener(ConditionFeedbackWaitUploadPhotoAdapter adapter) {
        return adapter.photoActionListener;
    }

    public ConditionFeedbackWaitUploadPhotoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ConditionFeedbackWaitUploadPhotoAdapter.ViewHolder viewHolder = (ConditionFeedbackWaitUploadPhotoAdapter.ViewHolder) holder;
        // Casting null yields null, so a null holder skips the work instead of throwing.
        if (viewHolder != null) {
            ImageLoader.loadImage(getContext(), getData().get(position), viewHolder.iv_icon);
            // Both listeners capture the position at bind time; each bind replaces them, so a
            // rebound cell reports its new position.
            viewHolder.iv_delete.setOnClickListener(new ConditionFeedbackWaitUploadDeleteListener(this,position));
            viewHolder.iv_icon.setOnClickListener(new ConditionFeedbackWaitUploadClickListener(this,position));
        }
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the cell the parent's layout params but
        // leaves attaching it to the RecyclerView.
        View v = LayoutInflater.from(getContext()).inflate(2131493089, parent, false);
        ConditionFeedbackWaitUploadPhotoAdapter.ViewHolder holder = new ConditionFeedbackWaitUploadPhotoAdapter.ViewHolder(v);
        return holder;
    }

}

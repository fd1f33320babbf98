/*
 * Fills a grid of photos waiting to be uploaded: an item flagged to show the add tile gets a fixed
 * drawable, and every other item gets its image URL. Each getView reuses a tagged holder and
 * attaches new click, delete and long-click listener objects built from this adapter and the row
 * position. The ReplenishUploadPhotoListener, with its add, item and delete callbacks, lives in a
 * public field and is exposed through the static getter.
 */
package com.share.kouxiaoer.adapter.home;

import app.helper.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConditionReplenishUploadPhoto;

import java.util.List;

import app.adapter.listener.ConditionReplenishUploadClickListener;
import app.adapter.listener.ConditionReplenishDeleteClickListener;
import app.adapter.listener.ConditionReplenishLongClickListener;

/**
 * <p/>
 * 补充病例 待上传病历图片adapter
 */

public class ConditionReplenishUploadPhotoAdapter extends BaseAdapter<ConditionReplenishUploadPhoto> {

    /**
     * Null until setReplenishPhotoListener is called; the listener objects set in getView receive
     * this adapter, not the callback itself.
     */
    public ReplenishUploadPhotoListener replenishPhotoListener;

    public interface ReplenishUploadPhotoListener {
        void onAddClick(int position);

        void onItemClick(int position);

        void onDelete(int position);
    }

    public void setReplenishPhotoListener(ReplenishUploadPhotoListener replenishPhotoListener) {
        this.replenishPhotoListener = replenishPhotoListener;
    }

    public static ReplenishUploadPhotoListener getReplenishPhotoListener(ConditionReplenishUploadPhotoAdapter adapter) {
        return adapter.replenishPhotoListener;
    }

    public ConditionReplenishUploadPhotoAdapter(Context context, List<ConditionReplenishUploadPhoto> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Only a fresh view is inflated and bound; recycled views reuse the holder stored in
            // their tag.
            convertView = View.inflate(getContext(), 2131493090, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The add tile loads a resource drawable instead of a URL, so its image URL is not read.
        if (getItem(position).isShowAdd()) {
            ImageLoader.loadImage(getContext(), 2131624056, holder.iv_icon);
        } else {
            ImageLoader.loadImage(getContext(), getItem(position).getImageUrl(), holder.iv_icon);
        }
        // New listeners are set on every call so a recycled view never keeps the position of the
        // item it showed before.
        holder.iv_icon.setOnClickListener(new ConditionReplenishUploadClickListener(this,position));
        holder.iv_delete.setOnClickListener(new ConditionReplenishDeleteClickListener(this,position));
        holder.iv_icon.setOnLongClickListener(new ConditionReplenishLongClickListener(this,position));

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        public ViewHolder() {}
    }
}

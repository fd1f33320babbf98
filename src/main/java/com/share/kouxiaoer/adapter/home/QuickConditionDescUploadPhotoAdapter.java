/*
 * Supplies grid or list cells for photos attached to a quick condition description. An item
 * flagged isShowAdd shows a fixed image, and any other item loads its image URL. Each bind
 * attaches click, delete-click and long-click listeners that carry the cell's position. The
 * adapter's listener is set through setListener and read back through the static getListener.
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
import com.share.kouxiaoer.entity.resp.main.home.QuickConditionDescUploadPhoto;

import java.util.List;

import app.adapter.listener.UploadPhotoClickListener;
import app.adapter.listener.UploadPhotoRemoveClickListener;
import app.adapter.listener.UploadPhotoLongClickListener;

public class QuickConditionDescUploadPhotoAdapter extends BaseAdapter<QuickConditionDescUploadPhoto> {

    /**
     * Null until setListener is called, so getListener can return null.
     */
    public PhotoActionListener listener;

    public QuickConditionDescUploadPhotoAdapter(Context context, List<QuickConditionDescUploadPhoto> list) {
        super(context, list);
    }

    public static PhotoActionListener getListener(QuickConditionDescUploadPhotoAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493160, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An isShowAdd item shows a fixed drawable and its getImageUrl is never read. Every other
        // item loads its URL into the same view, which replaces whatever a recycled cell showed
        // before.
        if (getItem(position).isShowAdd())
            ImageLoader.loadImage(getContext(), 2131624056, holder.iv_icon);
        else
            ImageLoader.loadImage(getContext(), getItem(position).getImageUrl(), holder.iv_icon);

        // All three listeners are recreated on each bind with the current position. The delete and
        // long-click listeners are attached whatever isShowAdd returns.
        holder.iv_icon.setOnClickListener(new UploadPhotoClickListener(this, position));
        holder.iv_delete.setOnClickListener(new UploadPhotoRemoveClickListener(this, position));
        holder.iv_icon.setOnLongClickListener(new UploadPhotoLongClickListener(this, position));
        return convertView;
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Carries the position for a tap on a photo, a delete and a tap on the add cell.
     */
    public interface PhotoActionListener {
        void onItemClick(int position);
        void onItemDelete(int position);
        void onAddClick(int position);
    }

    static class ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView iv_icon;

        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        public ViewHolder() {}
    }
}

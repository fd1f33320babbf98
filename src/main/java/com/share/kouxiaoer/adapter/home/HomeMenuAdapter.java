/*
 * Builds the home menu grid cells. getView inflates or reuses a cell, loads the menu item's image
 * into the icon, sets its name, and shows a badge on the icon when the item has a positive red-dot
 * count. The badge is created the first time a cell is bound and cached in the title view's tag,
 * so a reused cell updates the same badge.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldevex.lib_common.view.badgeview.QBadgeView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.Menu;

import java.util.List;

import app.helper.ImageLoader;

public class HomeMenuAdapter extends BaseAdapter<Menu> {

    public HomeMenuAdapter(Context context, List<Menu> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_home_grid_view, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.loadImageNoCrop(getContext(), getItem(position).getImgUrl(), holder.iv_icon);

        holder.tv_title.setText(getItem(position).getName());

        // The count itself is never shown. Any positive count becomes -1, and zero or a negative
        // count becomes 0; for example, 5 gives -1 and 0 gives 0.
        int currentRedDotCount = 0;
        if (getItem(position).getLocalRedDotCount() > 0) {
            currentRedDotCount = -1;
        }

        // The cache lives on tv_title even though the badge is bound to iv_icon. Both views belong
        // to the same cell, so the lookup stays per cell.
        Object objTag = holder.tv_title.getTag();
        QBadgeView badgeView;
        if (objTag == null) {
            badgeView = new QBadgeView(parent.getContext());
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP).bindTarget(holder.iv_icon).setShowShadow(false).setBadgeTextSize(8.0F, true).setExactMode(false)
                    .setBadgePadding(3.0F, true)
                    .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.error))
                    .setBadgeNumber(currentRedDotCount);
            holder.tv_title.setTag(badgeView);
        } else {
            badgeView = (QBadgeView) objTag;
            badgeView.setBadgeNumber(currentRedDotCount);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.tv_title)
        public TextView tv_title;

        public ViewHolder() {}
    }

}

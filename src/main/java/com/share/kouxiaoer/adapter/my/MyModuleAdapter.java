/*
 * Renders menu items as rows with a name, locally supplied content text, an icon loaded through
 * ImageLoader, and a badge on the title. Rows are recycled through the holder stored in the row
 * view's tag. The badge object is kept in the title view's own tag, so each row view creates it
 * once and later binds only update its number.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.v4.content.ContextCompat;

import app.helper.ImageLoader;

import android.content.Context;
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

public class MyModuleAdapter extends BaseAdapter<Menu> {

    public MyModuleAdapter(Context context, List<Menu> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493141, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(getItem(position).getName());
        holder.tv_content.setText(getItem(position).getLocalContent());
        ImageLoader.loadImageNoCrop(getContext(), getItem(position).getImgUrl(), holder.iv_icon);
        // True only when the item's local red-dot count is above zero; a count of 0 or below
        // leaves it false.
        boolean showRedDot = false;
        if (getItem(position).getLocalRedDotCount() > 0) {
            showRedDot = true;
        }
        // the badge view is created once and kept in the title's tag
        Object badgeView = holder.tv_title.getTag();
        if (badgeView == null) {
            // Built from the parent's context and anchored to the top end of the title. Its number
            // is -1 when showRedDot holds and 0 otherwise, the same rule the else branch applies.
            QBadgeView QBadgeView = new QBadgeView(parent.getContext());
            QBadgeView
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .bindTarget(holder.tv_title)
                    .setShowShadow(false)
                    .setBadgeTextSize(8, true)
                    .setExactMode(false)
                    .setBadgePadding(3, true)
                    .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), 2131099751))
                    .setBadgeNumber(showRedDot ? -1 : 0);
            // Storing the badge here lets later binds of this row view take the else branch and
            // reuse it instead of building another.
            holder.tv_title.setTag(QBadgeView);
        } else {
            ((QBadgeView) badgeView).setBadgeNumber(showRedDot ? -1 : 0);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        public ViewHolder() {
        }
    }
}

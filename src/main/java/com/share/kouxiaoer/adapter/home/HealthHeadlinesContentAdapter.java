/*
 * Fills a row of the headline item layout from one AdInfo. Its getView inflates the layout only
 * for a new row. It then sets the picture, title and subtitle on each call, so a recycled row
 * shows the current item. MyFavoriteAdapter extends this class and reuses these rows unchanged.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;

import java.util.List;

import app.helper.ImageLoader;

/**
 * List adapter for health headlines: each row shows the headline's picture, title and subtitle.
 */
public class HealthHeadlinesContentAdapter extends BaseAdapter<AdInfo> {

    public HealthHeadlinesContentAdapter(Context context, List<AdInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root the layout's own root params are not applied, and the list gives
            // the row default ones.
            convertView = View.inflate(mContext, R.layout.item_health_headlines_content, null);
        }
        AdInfo adInfo = getItem(position);
        // The picture is requested again on every bind, so a recycled row asks for the image of
        // the item now at this position.
        ImageLoader.loadImage(mContext, adInfo.getImg(), (ImageView) convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(adInfo.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(adInfo.getSubtitle());
        return convertView;
    }
}

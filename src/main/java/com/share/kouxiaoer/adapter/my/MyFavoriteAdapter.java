package com.share.kouxiaoer.adapter.my;

import android.content.Context;

import com.share.kouxiaoer.adapter.home.HealthHeadlinesContentAdapter;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;

import java.util.List;

/**
 * The favourite ads: rows as the health headlines show them (picture, title, subtitle).
 */
public class MyFavoriteAdapter extends HealthHeadlinesContentAdapter {

    public MyFavoriteAdapter(Context context, List<AdInfo> list) {
        super(context, list);
    }
}

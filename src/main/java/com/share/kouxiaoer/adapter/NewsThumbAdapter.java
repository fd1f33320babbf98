package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.NewsBean;

import java.util.ArrayList;

/**
 * The news that share a tag, under an article (NewsAdapter's row).
 */
public class NewsThumbAdapter extends NewsAdapter {

	public NewsThumbAdapter(Context context, ArrayList<NewsBean> list) {
		super(context, list);
	}
}

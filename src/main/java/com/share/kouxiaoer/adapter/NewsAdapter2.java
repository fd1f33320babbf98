package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.NewsBean;

import java.util.ArrayList;

/**
 * The news rows of the older home, news and activity lists (NewsAdapter's row).
 */
public class NewsAdapter2 extends NewsAdapter {

	public NewsAdapter2(Context context, ArrayList<NewsBean> list) {
		super(context, list);
	}

	/** Shows the comment count a detail screen handed back for the news of that id. */
	public void updateComments(String newsId, int comments) {
		updateNewId(newsId, comments);
	}
}

package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.NewsBean;

import java.util.ArrayList;

/**
 * The rows of the common-questions lists (NewsAdapter's row).
 */
public class NewsAdapter4 extends NewsAdapter {

	public NewsAdapter4(Context context, ArrayList<NewsBean> list) {
		super(context, list);
	}
}

package com.share.kouxiaoer.manager;

import android.os.Handler;

import com.share.kouxiaoer.controller.NewsController;
import com.share.kouxiaoer.model.NewsBean;

import java.util.ArrayList;

/**
 * The older screens' news lists per type, paged and kept by NewsController: the handler gets
 * what 15 with arg1 the total (-11 at the end, 0 for none, -10 on failure) and the page's rows.
 */
public class NewsCache {

	private static NewsCache instance;

	public static synchronized NewsCache getInstance() {
		if (instance == null) {
			instance = new NewsCache();
		}
		return instance;
	}

	public ArrayList<NewsBean> getNews(int type) {
		return NewsController.getInstance().getNewsList(type);
	}

	public boolean isAllLoaded(int type) {
		return NewsController.getInstance().isMax(type);
	}

	public boolean isLastPage(int type) {
		return isAllLoaded(type);
	}

	public void clearNews(int type) {
		NewsController.getInstance().setCpageNull_NewsList(type);
	}

	public void clear(int type) {
		clearNews(type);
	}

	/** The next page of the hospital news list of a type (KNewsList.aspx). */
	public void requestNews(int pagesize, int type, int len, Handler handler) {
		NewsController.getInstance().requesnewsList(pagesize, type, len, handler);
	}

	/** The next page of the news of a type id (NewsListHandler.ashx). */
	public void requestNews(int pagesize, int typeId, Handler handler) {
		NewsController.getInstance().requestNewsList(pagesize, typeId, handler);
	}

	public void loadNews(int pagesize, int typeId, Handler handler) {
		requestNews(pagesize, typeId, handler);
	}
}

/*
 * Requests paged news lists from two server endpoints and caches the loaded rows per category
 * under the key "cpage" plus the type number. Each request sends the page number held in
 * newsCpageMap. Its success callback then advances that number, appends the rows to infoMap
 * through setNewsList and records the end of the list in isMaxMap. It then calls sendMsg with code
 * 15 and a status: the total count, -11 for the last or an empty page, 0 for no results, or -10 on
 * failure. setCpageNull_NewsList resets one category so it reloads from page one, while
 * getNewsList and isMax read the cached state.
 */
package com.share.kouxiaoer.controller;

import android.os.Handler;

import com.net.http.client.HttpCallback2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.kouxiaoer.model.NewsEntity2;
import com.share.uitool.base.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 最新动态
 */
public class NewsController extends BaseController {

	/**
	 * 分页请求控制
	 */
	private HashMap<String, Integer> newsCpageMap = new HashMap<String, Integer>();
	/** 数据存储 */
	private HashMap<String, ArrayList<NewsBean>> infoMap = new HashMap<String, ArrayList<NewsBean>>();
	/** 控制是不是加载到最大 */
	private HashMap<String, Boolean> isMaxMap = new HashMap<String, Boolean>();

	/**
	 * Set by setNewsList to the list first stored under a new key; later pages for that key are
	 * appended into that same list object.
	 */
	private ArrayList<NewsBean> newsList;
	private static NewsController singleton = null;


	private NewsController() {
	}

	/**
	 * 单例
	 */
	public static NewsController getInstance() {
		// Created lazily on the first call; every later call returns the same instance, so the
		// page, row and end-of-list maps persist across screens.
		if (singleton == null) {
			singleton = new NewsController();
		}
		return singleton;
	}

	/**
	 * 最新资讯
	 */
	public synchronized void requesnewsList(final int pagesize, final int type,
			final int len, final Handler handler) {
		RequestParams2 params = new RequestParams2();
		params.put("type", type);
		params.put("compid", "39");
		params.put("pagesize", pagesize);
		params.put("istop","top");
		// Both request methods build the same key shape, so a type here and a typeid of the same
		// number share page, row and end-of-list state.
		final String tag = "cpage" + type;// 区分不同的请求类型
		// A missing or zero entry means no page has been fetched yet, so paging starts at 1.
		if (newsCpageMap.get(tag) == null || newsCpageMap.get(tag) == 0) {// 没有则赋值为1
			newsCpageMap.put(tag, 1);
		}
		// Only the current page is sent; the success callback advances the stored number for the
		// next call.
		params.put("cpage", newsCpageMap.get(tag));// 后返回值去取下一页
		Log.e(UrlConstants
				.getUrl("/Service/KouXiaoEr/KNewsList.aspx")
				+ "?" + params.toString());
		client.get(
				UrlConstants.getUrl("/Service/KouXiaoEr/KNewsList.aspx"),
				params, new HttpCallback2() {
					@Override
					public void onHttpStarted() {

					}

					@Override
					public void onHttpSuccess(Object arg0) {
						NewsEntity entity = (NewsEntity) arg0;
						Log.e("arg0="
								+ (arg0 == null ? "空" : arg0.toString()));
						Log.e("entity=" + entity.toString());
						int totalCount = 0;
						if (entity != null) {
							totalCount = entity.getResults();
						}
						boolean isMax = false;
						// The page is read again at response time, so a reset made while the
						// request was in flight is what gets advanced.
						int cpage = newsCpageMap.get(tag);
						if (totalCount > 0) {
							// Example: totalCount 25, pagesize 10 gives a limit of 25/10+1 = 3;
							// pages 1 and 2 advance, and on page 3 isMax is set and the page
							// becomes 25/10+2 = 4.
							if (cpage < totalCount / pagesize + 1) {
								cpage++;
							} else {
								isMax = true;
								cpage = totalCount / pagesize + 2;
							}
							newsCpageMap.put(tag, cpage);
							ArrayList<NewsBean> rows = (ArrayList<NewsBean>) entity
									.getRows();
							// A positive total with no rows is reported as -11, like the end of
							// the list, although the page number has already moved on.
							if (rows == null || rows.size() == 0) {
								sendMsg(handler, 15, -11,rows);
							} else {
								// Rows are cached before the handler is messaged, so getNewsList
								// already includes this page when the message is handled.
								setNewsList(rows, tag);
								isMaxMap.put(tag, isMax);
								if (isMax) {
									sendMsg(handler, 15,
											-11,rows);
								} else {
									sendMsg(handler, 15,
											totalCount, rows);
								}
							}
						} else if (totalCount == 0) {
							// A zero total sends status 0 with no rows; a negative total sends
							// nothing and leaves the page unchanged.
							sendMsg(handler, 15, 0);
						}
					}

					@Override
					public void onHttpFailure(Exception exception) {
						exception.printStackTrace();
						// The page number is not advanced on failure, so a retry fetches the same
						// page again.
						sendMsg(handler, 15,
								-10);
					}
				}, NewsEntity.class);
	}
	
	/**
	 * 最新资讯
	 */
	public synchronized void requestNewsList(final int pagesize, int typeid, final Handler handler) {
		RequestParams2 params = new RequestParams2();
		params.put("act", "getpagelist");
		params.put("typeid", typeid);
		params.put("pagesize", pagesize);
		final String tag = "cpage" + typeid;// 区分不同的请求类型
		if (newsCpageMap.get(tag) == null || newsCpageMap.get(tag) == 0) {// 没有则赋值为1
			newsCpageMap.put(tag, 1);
		}
		params.put("currpage", newsCpageMap.get(tag));// 后返回值去取下一页
		Log.e(UrlConstants.getUrl("/Service/NewsListHandler.ashx") + "?" + params.toString());
		client.get(UrlConstants.getUrl("/Service/NewsListHandler.ashx"),
				params, new HttpCallback2() {
					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpSuccess(Object arg0) {
						NewsEntity2 entity = (NewsEntity2) arg0;
						Log.e("arg0="
								+ (arg0 == null ? "空" : arg0.toString()));
						Log.e("entity=" + entity.toString());
						int totalCount = 0;
						ArrayList<NewsBean> rows =null;
						if (entity != null) {
							rows = (ArrayList<NewsBean>) entity.getData();
							if(rows != null){
								// Here totalCount is only the row count of this page. A full
								// page advances to the next page; fewer rows than pagesize mark
								// this page as the last.
								totalCount = rows.size();
							}
						}
						boolean isMax = false;
						int cpage = newsCpageMap.get(tag);
						if (totalCount > 0) {
							// A full page means more may follow, so the page advances normally.
							if (totalCount >= pagesize) {
								cpage++;
							} else {
								isMax = true;
								// A short page also advances the number, but isMax marks the
								// category as finished; for example 7 rows with pagesize 10 end
								// it.
								cpage = cpage + 1;
							}
							newsCpageMap.put(tag, cpage);
							if (rows == null || rows.size() == 0) {
								sendMsg(handler, 15, -11,rows);
							} else {
								setNewsList(rows, tag);
								isMaxMap.put(tag, isMax);
								if (isMax) {
									sendMsg(handler, 15, -11,rows);
								} else {
									sendMsg(handler, 15, totalCount, rows);
								}
							}
						} else if (totalCount == 0) {
							sendMsg(handler, 15, 0);
						}
					}

					@Override
					public void onHttpFailure(Exception exception) {
						exception.printStackTrace();
						sendMsg(handler, 15, -10);
					}
				}, NewsEntity2.class);
	}
	/**
	 * 资讯列表
	 * 
	 * @param type
	 *            资讯类型
	 * @return 该类型已加载的资讯
	 */
	public ArrayList<NewsBean> getNewsList(int type) {
		// Returns the reference held in infoMap, or null if the category has never loaded rows or
		// was reset.
		String tag = "cpage" + type;// 区分不同的请求类型
		return infoMap.get(tag);
	}

	public boolean isMax(int type) {
		String tag = "cpage" + type;
		// A category never loaded or reset counts as not finished.
		return isMaxMap.get(tag) == null ? false : isMaxMap.get(tag);
	}

	/**
	 * The first list for a key is stored by reference rather than copied, so later pages are added
	 * into the caller's original list.
	 */
	public void setNewsList(ArrayList<NewsBean> newsList,String tag) {
		if (infoMap.get(tag) == null) {
			this.newsList = newsList;
			infoMap.put(tag, newsList);
		} else {
			infoMap.get(tag).addAll(newsList);
		}
	}

	/**
	 * The page is set back to 1 only if an entry exists; an absent entry is already treated as
	 * page 1 by the request methods.
	 */
	public void setCpageNull_NewsList(int type) {
		String tag = "cpage" + type;// 区分不同的请求类型
		if (newsCpageMap.get(tag) != null) {
			newsCpageMap.put(tag, 1);
		}
		if (infoMap.get(tag) != null) {
			// Removing the rows makes the next setNewsList start a fresh list for this key instead
			// of appending.
			infoMap.remove(tag);;
		}
		isMaxMap.put(tag, false);
	}

}

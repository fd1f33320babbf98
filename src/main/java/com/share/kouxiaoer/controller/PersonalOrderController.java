/*
 * Fetches a paged customization list for a type id and accumulates the rows in dishTypeDetailList.
 * A single page counter is shared by all type ids, so callers reset it with
 * setCpagenull_DishTypeDetial before loading another type or reloading. Each response goes to the
 * caller's Handler as a Message with what DATA_RECOMMAND_DISH, and arg1 holds the total count,
 * DATA_LOAD_OVER, 0 or HTTP_ERROR.
 */
package com.share.kouxiaoer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.PersonalOrderBean;
import com.share.kouxiaoer.model.PersonalOrderEntity;
import com.share.uitool.base.Log;

import java.util.ArrayList;

/**
 * 定制列表
 * 
 * 
 */
public class PersonalOrderController {
	/**
	 * Static and overwritten by every getInstance call, even when the singleton already exists.
	 */
	private static Context mContext;
	private static PersonalOrderController singleton = null;

	private HttpClient2 client;

	/** 列表页加载页码，用于加载更多 */
	private int cpage_dishtype_details = 1;

	/** 列表数据 */
	public ArrayList<PersonalOrderBean> dishTypeDetailList;

	public static final int DATA_NEWACTIVITY = 1;
	public static final int DATA_RECOMMAND_DISH = 2;

	/** Http出现异常 */
	public static final int HTTP_ERROR = -11;
	/** 数据没有更多 */
	public static final int DATA_LOAD_OVER = -12;

	
	private PersonalOrderController() {
		// Unlike the other controllers, this one does not extend BaseController and takes its own
		// client from HttpClient2.getInstance.
		client = HttpClient2.getInstance();
	}

	/**
	 * 单例
	 * 
	 * @param mContext
	 * @return
	 */
	public static PersonalOrderController getInstance(Context mContext) {
		PersonalOrderController.mContext = mContext;
		if (singleton == null) {
			singleton = new PersonalOrderController();
		}
		return singleton;
	}

	/********************************************************
	 * 请求网络数据
	 ********************************************************/

	/** 按类型请求定制列表 */
	public synchronized void requestDishesByTypeId(int pageSize, String id,
			final Handler handler) {
		client.setPrintLog(true);

		RequestParams2 params = new RequestParams2();
		// Sends the current page; the success callback advances the counter for the next call.
		params.put("cpage", cpage_dishtype_details);
		params.put("pagesize", pageSize);
		params.put("Type", id);
		params.put("compid", "39");
		client.get(UrlConstants.getUrl(UrlConstants.url_customization_list), params,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {

					}

					@Override
					public void onHttpSuccess(Object arg0) {
						PersonalOrderEntity recomEntity = (PersonalOrderEntity) arg0;
						int totalCount = recomEntity.getResults();
						Message msg = new Message();
						boolean isMax = false;
						msg.what = DATA_RECOMMAND_DISH;
						if (totalCount > 0) {
							// Example: totalCount 45, pageSize 20 gives a limit of 45/20+1 = 3;
							// pages 1 and 2 advance, and on page 3 the counter becomes 45/20+2 = 4
							// and isMax is set.
							if (cpage_dishtype_details < totalCount / pageSize
									+ 1) {
								cpage_dishtype_details++;
							} else {
								cpage_dishtype_details = totalCount / pageSize
										+ 2;
								isMax = true;
							}
							// With a null handler the counter still advances but the rows are
							// neither stored nor reported, so that page is lost to later calls.
							if (handler != null) {
								msg.what = DATA_RECOMMAND_DISH;
								ArrayList<PersonalOrderBean> PersonalOrderBeans = recomEntity
										.getRows();
								// An empty page despite a positive total is reported as
								// DATA_LOAD_OVER, carrying the empty or null list.
								if (PersonalOrderBeans == null
										|| PersonalOrderBeans.size() == 0) {
									msg.obj = PersonalOrderBeans;

									msg.arg1 = DATA_LOAD_OVER;
									handler.sendMessage(msg);
								} else {
									// Rows are appended before sending, so getDishTypeDetailList
									// already includes them when the message is handled.
									setDishTypeDetailList(PersonalOrderBeans);
									if (isMax) {
										msg.arg1 = DATA_LOAD_OVER;
									} else {
										msg.arg1 = totalCount;
									}
									msg.obj = PersonalOrderBeans;
									handler.sendMessage(msg);
								}
							}
						}

						else if (recomEntity.getResults() == 0) {
							// A zero total sends arg1 0 with no rows; a negative total sends
							// nothing.
							msg.arg1 = 0;
							if (handler != null) {
								handler.sendMessage(msg);
							}
						}
					}

					@Override
					public void onHttpFailure(Exception exception) {
						Message msg = new Message();
						msg.what = DATA_RECOMMAND_DISH;
						// The counter is not changed on failure, so a retry requests the same
						// page.
						msg.arg1 = HTTP_ERROR;
						if (handler != null) {
							handler.sendMessage(msg);
						}
						Log.e("onHttpFailure---exception=" + exception);
					}
				}, PersonalOrderEntity.class);
	}

	/**********************************************************************
	 * 数据层
	 **********************************************************************/
	/** 列表数据 */
	public ArrayList<PersonalOrderBean> getDishTypeDetailList() {
		return dishTypeDetailList;
	}

	public void setDishTypeDetailList(
			ArrayList<PersonalOrderBean> dishTypeDetailList) {
		// Null or empty lists are ignored; the first non-empty list is kept by reference, and
		// later ones are appended to it.
		if (dishTypeDetailList != null && dishTypeDetailList.size() > 0) {
			if (this.dishTypeDetailList == null) {
				this.dishTypeDetailList = dishTypeDetailList;
			} else {
				this.dishTypeDetailList.addAll(dishTypeDetailList);
			}
		}
	}

	public void setCpagenull_DishTypeDetial(Class aclass) {
		// The class argument is not consulted; clear keeps the same list object, so references
		// obtained earlier from getDishTypeDetailList also become empty.
		cpage_dishtype_details = 1;
		if (dishTypeDetailList != null) {
			dishTypeDetailList.clear();
		}
	}

}

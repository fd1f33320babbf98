/*
 * Fetches paged order lists from two endpoints, one filtered by user and state and one by patient
 * number, and accumulates their rows in orderList and allorderList. Both requests read and advance
 * the same cpage_orderList counter, so either reset method must be called before switching lists
 * or reloading. getInstance builds a new controller on every call, so counters and cached rows
 * last only while the caller keeps that instance. Responses go through sendMsg with code 19,
 * carrying the total, -11 for the last or an empty page, 0 for no results, or -10 on failure.
 */
package com.share.kouxiaoer.controller;

import android.os.Handler;

import com.net.http.client.HttpCallback2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.AllOrderListEntity;
import com.share.kouxiaoer.model.AllOrdersBean;
import com.share.kouxiaoer.model.OrderListBean;
import com.share.kouxiaoer.model.OrderListEntity;
import com.share.uitool.base.Log;

import java.util.ArrayList;

/**
 * 购物
 * 
 */
public class ShopController extends BaseController {

	/** 列表页加载页码，用于加载更多 */
	@SuppressWarnings("unused")
	private int cpage_shop = 1;
	
	@SuppressWarnings("unused")
	private int cpage_expert_anser_list = 1;

	/** 订单页加载页码 */
	private int cpage_orderList = 1;
	/** 订单数据存储 */
	private ArrayList<OrderListBean> orderList;
	/** 所有订单数据存储 */
	private ArrayList<AllOrdersBean>  allorderList;

	private static ShopController singleton = null;

	private ShopController() {
	}

	/**
	 * 每次返回新的实例
	 */
	public static ShopController getInstance() {
		// A fresh controller starts at page 1 with no cached rows, so two callers never share
		// paging state.
		return new ShopController();
	}


	/**
	 * 订单列表
	 */
	public synchronized void requestOrderList(String state, String userid,
			final int pagesize, final Handler handler) {
		client.setPrintLog(true);

		RequestParams2 params = new RequestParams2();
		params.put("pagesize", pagesize);
		// Sends the current page; the success callback advances it for the next call.
		params.put("cpage", cpage_orderList);
		params.put("userid", userid);
		params.put("state", state);
		params.put("compid", "39");
		Log.e("url========"
				+ UrlConstants.getUrl("/Service/OrderList.aspx") + "?"
				+ params.toString());
		client.get(UrlConstants.getUrl("/Service/OrderList.aspx"), params,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {

					}

					@Override
					public void onHttpSuccess(Object arg0) {
						OrderListEntity entity = (OrderListEntity) arg0;
						int totalCount = entity.getResults();
						boolean isMax = false;
						if (totalCount > 0) {
							// Example: totalCount 7, pagesize 5 gives a limit of 7/5+1 = 2; page 1
							// advances, and on page 2 the counter becomes 7/5+2 = 3 and isMax is
							// set.
							if (cpage_orderList < totalCount / pagesize + 1) {
								cpage_orderList++;
							} else {
								isMax = true;
								cpage_orderList = totalCount / pagesize + 2;
							}
							final ArrayList<OrderListBean> rows = (ArrayList<OrderListBean>) entity.getRows();
							Log.e("BbsShareEntity==========" + (rows == null ? 0 : rows.size()));
							// Empty rows despite a positive total are reported as -11, the same
							// status as the last page.
							if (rows == null || rows.size() == 0) {
								sendMsg(handler, 19,
										-11,rows);
							} else {
								// Stored before messaging so getOrderList already holds these rows
								// when the handler runs.
								setOrderList(rows);
								if (isMax) {
									sendMsg(handler,
											19,
											-11,rows);
								} else {
									sendMsg(handler,
											19,
											totalCount,rows);
								}
							}
						} else if (entity.getResults() == 0) {
							// A zero total sends status 0; a negative total sends nothing.
							sendMsg(handler, 19, 0);
						}
					}

					@Override
					public void onHttpFailure(Exception exception) {
						// The counter stays unchanged on failure, so a retry repeats the same
						// page.
						sendMsg(handler, 19,
								-10);
						Log.e("onHttpFailure---exception=" + exception);
					}
				}, OrderListEntity.class);
	}

	/**
	 * 订单列表--所有的
	 */
	public synchronized void requestAllOrderList(String state, String userid,
			final int pagesize, final Handler handler) {
		client.setPrintLog(true);

		RequestParams2 params = new RequestParams2();
		params.put("pagesize", pagesize);
		// This is the same counter requestOrderList advances, so one list's paging moves the
		// other's.
		params.put("cpage", cpage_orderList);
		// The userid argument is sent under the name patientno for this endpoint.
		params.put("patientno", userid);
		params.put("compid", "39");
		Log.e("url========"
				+ UrlConstants.getUrl("/Service/KouXiaoEr/MyOrderList.aspx") + "?"
				+ params.toString());
		client.get(UrlConstants.getUrl("/Service/KouXiaoEr/MyOrderList.aspx"), params,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {

					}

					@Override
					public void onHttpSuccess(Object arg0) {
						AllOrderListEntity entity = (AllOrderListEntity) arg0;
						int totalCount = entity.getResults();
						boolean isMax = false;
						if (totalCount > 0) {
							// Same page arithmetic as requestOrderList, applied to the shared
							// counter.
							if (cpage_orderList < totalCount / pagesize + 1) {
								cpage_orderList++;
							} else {
								isMax = true;
								cpage_orderList = totalCount / pagesize + 2;
							}
							final ArrayList<AllOrdersBean> rows = (ArrayList<AllOrdersBean>) entity.getRows();
							Log.e("BbsShareEntity==========" + (rows == null ? 0 : rows.size()));
							if (rows == null || rows.size() == 0) {
								sendMsg(handler, 19,
										-11,rows);
							} else {
								// Appends into allorderList, not orderList, before the handler is
								// messaged.
								setAllOrderList(rows);
								if (isMax) {
									sendMsg(handler,
											19,
											-11,rows);
								} else {
									sendMsg(handler,
											19,
											totalCount,rows);
								}
							}
						} else if (entity.getResults() == 0) {
							sendMsg(handler, 19, 0);
						}
					}

					@Override
					public void onHttpFailure(Exception exception) {
						sendMsg(handler, 19,
								-10);
						Log.e("onHttpFailure---exception=" + exception);
					}
				}, AllOrderListEntity.class);
	}

	public void setCpageNull_OrderList() {
		// Because the counter is shared, this also restarts paging for requestAllOrderList; clear
		// keeps the list object that earlier getOrderList callers hold.
		cpage_orderList = 1;
		if (orderList != null) {
			orderList.clear();
		}
	}

	public ArrayList<OrderListBean> getOrderList() {
		// Null until a first non-empty page has been stored.
		return orderList;
	}

	public void setOrderList(ArrayList<OrderListBean> orderList) {
		// Null or empty lists are ignored; the first non-empty list is kept by reference and later
		// pages are appended to it.
		if (orderList != null && orderList.size() > 0) {
			if (this.orderList == null) {
				this.orderList = orderList;
			} else {
				this.orderList.addAll(orderList);
			}
		}
	}
	
	  

	public void setAllCpageNull_OrderList() {
		// Resets the same shared counter as setCpageNull_OrderList, but clears allorderList
		// instead.
		cpage_orderList = 1;
		if (allorderList != null) {
			allorderList.clear();
		}
	}

	public ArrayList<AllOrdersBean> getAllOrderList() {
		return allorderList;
	}

	public void setAllOrderList(ArrayList<AllOrdersBean> orderList) {
		// Same rule as setOrderList: empty input is ignored, the first list is kept by reference
		// and later ones are appended.
		if (orderList != null && orderList.size() > 0) {
			if (allorderList == null) {
				allorderList = orderList;
			} else {
				allorderList.addAll(orderList);
			}
		}
	}

}

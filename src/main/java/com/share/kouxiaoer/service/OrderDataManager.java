package com.share.kouxiaoer.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.PersonalOrderBean;
import com.share.kouxiaoer.model.PersonalOrderEntity;

import java.util.ArrayList;

/**
 * The goods of ActPersonalOrder, page by page (ShopList.aspx), kept until the screen releases
 * them. Each answer goes to the handler: arg1 -12 with the rows of the last page, -11 a failed
 * request, 0 none, else the total with the rows so far.
 */
public class OrderDataManager {
	private static OrderDataManager instance;
	private ArrayList<PersonalOrderBean> orders;
	private String type;
	private int page = 1;
	private int generation;

	public static synchronized OrderDataManager getInstance(Context context) {
		if (instance == null) {
			instance = new OrderDataManager();
		}
		return instance;
	}

	public ArrayList<PersonalOrderBean> getOrders() {
		return orders;
	}

	public void fetchOrders(final int pageSize, String queryKey, final Handler handler) {
		if (type == null || !type.equals(queryKey)) {
			release(null);
			type = queryKey;
			generation++;
		}
		final int requestGeneration = generation;
		RequestParams2 params = new RequestParams2();
		params.put("compid", "39");
		params.put("pagesize", pageSize);
		params.put("cpage", page);
		params.put("type", queryKey);
		HttpClient2.getInstance().request(ApiUrls.getUrl(UrlConstants.url_customization_list), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object result) {
				if (requestGeneration != generation) {
					return;
				}
				PersonalOrderEntity entity = (PersonalOrderEntity) result;
				Message msg = Message.obtain();
				msg.arg1 = entity.getResults();
				if (entity.getResults() > 0) {
					if (orders == null) {
						orders = new ArrayList<PersonalOrderBean>();
					}
					if (entity.getRows() != null) {
						orders.addAll(entity.getRows());
					}
					msg.obj = orders;
					if (orders.size() >= entity.getResults()) {
						msg.arg1 = -12;
					} else {
						page++;
					}
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onHttpFailure(Exception e) {
				Message msg = Message.obtain();
				msg.arg1 = -11;
				handler.sendMessage(msg);
			}
		}, PersonalOrderEntity.class);
	}

	/** Forgets the goods loaded so far: the next fetch starts at page 1. */
	public void release(Class<?> screen) {
		orders = null;
		page = 1;
	}
}

package com.share.kouxiaoer.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.share.kouxiaoer.controller.ShopController;

/**
 * The shop order list request of ActOrderList: ShopController's paged order list; a cancelled
 * request's answer is dropped and the next load starts at page 1.
 */
public class OrderListRequest {
	private static OrderListRequest instance;
	private final ShopController controller = ShopController.getInstance();
	private Handler target;

	public static synchronized OrderListRequest getInstance() {
		if (instance == null) {
			instance = new OrderListRequest();
		}
		return instance;
	}

	public void load(String state, String userId, int pageSize, final Handler handler) {
		Handler callback = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (target == this) {
					handler.handleMessage(msg);
				}
			}
		};
		target = callback;
		controller.requestOrderList(state, userId, pageSize, callback);
	}

	public void cancelRequest() {
		target = null;
		controller.setCpageNull_OrderList();
	}
}

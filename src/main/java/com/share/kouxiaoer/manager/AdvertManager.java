package com.share.kouxiaoer.manager;

import android.os.Handler;

import com.share.kouxiaoer.controller.AdvertController;
import com.share.kouxiaoer.model.AdvertBean;

import java.util.ArrayList;

/**
 * The older screens' adverts per type, loaded and cached by AdvertController: the handler gets
 * what 14 with the list (or what 10, arg1 -10 on failure).
 */
public class AdvertManager {

	private static AdvertManager instance;

	public static synchronized AdvertManager getInstance() {
		if (instance == null) {
			instance = new AdvertManager();
		}
		return instance;
	}

	public ArrayList<AdvertBean> getAdverts(int type) {
		return AdvertController.getInstance().getAdvertList(type);
	}

	/** pageId names the page the adverts belong to; type keys the cache. */
	public void requestAdverts(int pagesize, int type, int pageId, Handler handler) {
		AdvertController.getInstance().requesAdvertList(pagesize, type, pageId, handler);
	}

	public void loadAdverts(int pagesize, int type, int pageId, Handler handler) {
		requestAdverts(pagesize, type, pageId, handler);
	}

	public void load(int pagesize, int type, int pageId, Handler handler) {
		requestAdverts(pagesize, type, pageId, handler);
	}

	public void clearAdverts(int type) {
		AdvertController.getInstance().setAdvertList_null(type);
	}

	public void clear(int type) {
		clearAdverts(type);
	}
}

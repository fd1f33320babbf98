/*
 * Fetches one page of adverts from advertList.aspx and caches the rows per advert type, so screens
 * can read them later with getAdvertList. A lazily created singleton keeps the cache.
 * requesAdvertList fills it and reports to the caller's Handler, and setAdvertList_null drops a
 * type.
 */
package com.share.kouxiaoer.controller;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.net.http.client.HttpCallback2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.AdvertEntity;
import com.share.uitool.base.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告
 */
@SuppressLint("UseSparseArrays")
public class AdvertController extends BaseController {
	
	private static AdvertController singleton;
	private ArrayList<AdvertBean> advertList;
	private  HashMap<Integer, ArrayList<AdvertBean>> advertMap = new HashMap<Integer, ArrayList<AdvertBean>>();
	
	
	private AdvertController() {
	}
	
	/**
	 * Lazy creation without a lock; callers share one instance and one cache.
	 */
	public static AdvertController getInstance() {
		if (singleton == null) {
			singleton = new AdvertController();
		}
		return singleton;
	}
	
	/**
	 * 请求广告列表
	 * 
	 * @param type 广告类型
	 * @param pagesize 每页数量
	 * @param cpage_organization
	 * @param handler
	 */
	public synchronized void requesAdvertList(int pagesize, final int type, final int cpage_organization, final Handler handler) {
		// Only the first page is asked for; the caller's paging value travels as pageid instead.
		int cpage = 1;
		RequestParams2 params = new RequestParams2();
		params.put("pagesize", pagesize);
		params.put("cpage", cpage);		
		params.put("compId", "39");		
		params.put("pageid", cpage_organization);
		Log.e(UrlConstants.getUrl("/Service/advertList.aspx") + "?" + params.toString());
		client.get(UrlConstants.getUrl("/Service/advertList.aspx"), params, new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object arg0) {
				AdvertEntity entity = (AdvertEntity) arg0; //根据类名来匹配加载 参考httpclient.post()方法
				int totalCount = entity.getResults(); //总记录数
				// Rows are cached and sent with code 14 and the total only when the count is
				// positive and the list is non-empty; an empty list or a zero count sends 14 with
				// 0, and a negative count sends nothing.
				if (totalCount > 0) {
					ArrayList<AdvertBean> beanList = entity.getRows();
					if (beanList == null || beanList.size() == 0) {
						sendMsg(handler, 14, 0);
						return;
					}
					setAdvertList(beanList, type);
					Log.d("beanList---------------" + beanList.toString());
					sendMsg(handler, 14, totalCount, beanList);
				} else if(totalCount == 0){
					sendMsg(handler, 14, 0);
				}
			}
			@Override
			public void onHttpStarted() {
			}
			@Override
			public void onHttpFailure(Exception arg0) {
				arg0.printStackTrace();
				// Network failure reports code 10 with -10, not 14.
				sendMsg(handler, 10, -10);
			}
		}
		, AdvertEntity.class);
		
	}
	
	/**
	 * 获得广告数据
	 * @param type
	 * @return
	 */
	public ArrayList<AdvertBean> getAdvertList(int type) {
		return advertMap.get(type);
	
	}
	
	/**
	 * Replaces any earlier list for this type; advertList keeps only the most recent list of any
	 * type.
	 */
	public void setAdvertList(ArrayList<AdvertBean> advertList, int type) {
		this.advertList = advertList;
		this.advertMap.put(type, advertList);
	}
	
	public void setAdvertList_null(int advertType) {
		if (advertMap.get(advertType) != null) {
			advertMap.remove(advertType);
		}
	}
}

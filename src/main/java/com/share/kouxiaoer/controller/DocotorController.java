/*
 * Loads the expert list page by page for each type and appends each page to a per-type cache. All
 * per-type state lives in maps keyed by "cpage" plus the type: the next page to request, the
 * accumulated rows, whether the last page was reached, and a reset counter. requesnewsList reads
 * and advances this state, and setCpageNull_NewsList restarts it. getNewsList and isMax expose it
 * through the shared singleton.
 */
package com.share.kouxiaoer.controller;

import android.os.Handler;

import com.net.http.client.HttpCallback2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.DoctorBean;
import com.share.kouxiaoer.model.DoctorEntity;
import com.share.uitool.base.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 专家列表
 */
public class DocotorController extends BaseController {
	
	private static DocotorController singleton;
	private ArrayList<DoctorBean> newsList;
	
	private  HashMap<String, Integer> newsCpageMap = new HashMap<String, Integer>();
	private  HashMap<String, ArrayList<DoctorBean>> infoMap = new HashMap<String, ArrayList<DoctorBean>>();
	private  HashMap<String, Boolean> isMaxMap = new HashMap<String, Boolean>();
	/**
	 * Bumped by each reset; a response whose request saw a different value is discarded.
	 */
	private  HashMap<String, Integer> resetCountMap = new HashMap<String, Integer>();
	
	private DocotorController() {
	}
	
	public static DocotorController getInstance() {
		if (singleton == null) {
			singleton = new DocotorController();
		}
		return singleton;
	}
	
	/**
	 * 请求专家列表
	 * 
	 * @param pagesize 每页数量
	 * @param type 
	 * @param len
	 * @param handler
	 */
	public synchronized void requesnewsList(int pagesize, final int type, final int len, final Handler handler) {
		RequestParams2 params = new RequestParams2();
		params.put("type", type);
		params.put("compid", "39");
		params.put("pagesize", pagesize);
		
		final String tag = "cpage" + type;
		// Snapshot of the reset counter at request time, compared again when the response arrives.
		final int resetCount = resetCountMap.get(tag) == null ? 0 : resetCountMap.get(tag);
		// A missing or zero page number starts at 1.
		if (newsCpageMap.get(tag) == null || newsCpageMap.get(tag) == 0) {
			newsCpageMap.put(tag, 1);
		}
		int cpage = newsCpageMap.get(tag);//cpage初始值为1
		params.put("cpage", cpage);
	
		Log.e(UrlConstants.getUrl("/Service/KouXiaoEr/DoctorList.aspx") + "?" + params.toString());
		client.get(UrlConstants.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), params, new HttpCallback2() { 
			
			@Override
			public void onHttpSuccess(Object arg0) {
				
				int currentResetCount = resetCountMap.get(tag) == null ? 0 : resetCountMap.get(tag);
				// A reset happened while this request was in flight, so its page belongs to the
				// old list and is dropped without any message.
				if (currentResetCount != resetCount) {
					return;
				}
				DoctorEntity entity = (DoctorEntity) arg0; //根据类名来匹配加载 参考httpclient.post()方法
				
				Log.e("arg0=" + (arg0 == null ? "空" : arg0.toString()));
				
				Log.e("entity=" + entity);
				
				int totalCount = 0; //总记录数
				
				
				if (entity != null) {
					totalCount = entity.getResults();
				}
				
				boolean isMax = false;
				int cpage = newsCpageMap.get(tag);
				if (totalCount > 0) {
					// The last page index is totalCount / pagesize + 1 in integer division. With
					// pagesize 10 and 25 results, page 1 moves the counter to 2, page 2 moves it
					// to 3, and page 3 sets it to 4 and marks the list as finished.
					if(cpage < (totalCount / pagesize) + 1) {
						cpage++;
					}else{
						cpage = (totalCount / pagesize) + 2; //若在本次请求后已到最后一页时(最大页时)
						isMax = true;
					}
					newsCpageMap.put(tag, cpage);
					ArrayList<DoctorBean> beanList = entity.getRows();
					
					if (beanList != null && beanList.size() != 0) {
						setNewsList(beanList, tag);
						isMaxMap.put(tag, isMax);
						if (isMax) {//若已到最后一页,发送不能在增加
							// Code 15 with -11 tells the handler that no further pages exist;
							// otherwise the argument is the total count.
							sendMsg(handler, 15, -11, beanList);
						}else{
							sendMsg(handler, 15, totalCount, beanList);
						}
					}else{
						// An empty page is also reported as the end, with the possibly null list
						// attached.
						sendMsg(handler, 15, -11, beanList);
					}
				} else if(totalCount == 0){
					sendMsg(handler, 15, 0);
				}
			}
			@Override
			public void onHttpStarted() {
			}
			@Override
			public void onHttpFailure(Exception arg0) {
				arg0.printStackTrace();
				// Failure reports code 15 with -10, the same code as success, so only the argument
				// distinguishes them.
				sendMsg(handler, 15, -10);
				
			}
		}
		, DoctorEntity.class);
		
	}
	
	public ArrayList<DoctorBean> getNewsList(int type) {
		String tag = "cpage" + type;
		
		return infoMap.get(tag);
	}
	
	public boolean isMax(int type){
		String tag = "cpage" + type;
		
		return isMaxMap.get(tag) == null ? false : isMaxMap.get(tag).booleanValue();
	}
	
	/**
	 * The first page's list object itself is stored and later pages are added into it, so that
	 * object grows with every page.
	 */
	public void setNewsList(ArrayList<DoctorBean> newsList,String tag) {
		if(infoMap.get(tag) == null){
			this.newsList = newsList;
			this.infoMap.put(tag, newsList);
		}else{
			infoMap.get(tag).addAll(newsList);
		}
	}
	
	/**
	 * Restarts paging for a type: bumping the counter invalidates requests still in flight, the
	 * page goes back to 1, cached rows are dropped and isMax is cleared.
	 */
	public void setCpageNull_NewsList(int type) {
		String tag = "cpage" + type;
		resetCountMap.put(tag, (resetCountMap.get(tag) == null ? 0 : resetCountMap.get(tag)) + 1);
		if (newsCpageMap.get(tag) != null) {
			newsCpageMap.put(tag, 1);
		}
		if (infoMap.get(tag) != null) {
			infoMap.remove(tag);
		}
		isMaxMap.put(tag, false);
	}
}

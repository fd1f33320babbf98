/*
 * Pages through the user's messages from IsoPropelList.aspx and accumulates them in one list held
 * by a lazily created singleton. One page counter and one list serve every caller.
 * setCpageNull_MsgList must be called before a refresh or a different user, or the next request
 * continues from the old page and appends to old rows. Results go to the caller's Handler under
 * code 19.
 */
package com.share.kouxiaoer.controller;

import android.os.Handler;

import com.net.http.client.HttpCallback2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseController;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.MessageBean;
import com.share.kouxiaoer.model.MessageEntity;
import com.share.uitool.base.Log;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class MessageController extends BaseController {
	
	private static MessageController singleton;
	private ArrayList<MessageBean> msgList;//listview展示数据
	
	/**
	 * Next page to request; starts at 1 and advances on each success with a positive total.
	 */
	private int cpage_msgList = 1;//消息列表
	
	private MessageController() {
	}
	
	public static MessageController getInstance() {
		if (singleton == null) {
			singleton = new MessageController();
		}
		return singleton;
	}
	/**
	 * 请求消息列表
	 * 
	 * @param userid       用户id
	 * @param pagesize     每页数量
	 * @param handler
	 */
	public synchronized void requesmsgList(String userid,int pagesize, final Handler handler) {
		RequestParams2 params = new RequestParams2();
		params.put("userid", userid);
		params.put("compid", "39");
		params.put("pagesize", pagesize);		
		params.put("cpage", cpage_msgList);
		
		
		Log.e(UrlConstants.getUrl("/Service/IsoPropelList.aspx") + "?" + params.toString());
		client.get(UrlConstants.getUrl("/Service/IsoPropelList.aspx"), params, new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object result) {
				MessageEntity entity = (MessageEntity) result;
				int totalCount = entity.getResults();
				boolean isMax = false;
				if (totalCount > 0) {
					// Same arithmetic as the expert list: with pagesize 20 and 45 messages the
					// last page is 45 / 20 + 1 = 3, and page 3 sets the counter to 4 and marks the
					// end.
					if(cpage_msgList < (totalCount / pagesize) + 1) {
						cpage_msgList += 1;
					}else{
						cpage_msgList = (totalCount / pagesize) + 1 + 1; //若在本次请求后已到最后一页时(最大页时)
						isMax = true;
					}
					ArrayList<MessageBean> beanList = entity.getRows();
					Log.e("MessageBeanEntity==========" + (beanList == null ? 0 : beanList.size()));
					if (beanList != null && beanList.size() != 0) {
						setMsgList(beanList);
					
						if (isMax) {//若已到最后一页,发送不能在增加
							sendMsg(handler, 19, -11, beanList);
						}else{
							sendMsg(handler, 19, totalCount, beanList);
						}
					}else{
						// An empty page is reported as the end with -11.
						sendMsg(handler, 19, -11, beanList);
					}
				} else if(entity.getResults() == 0){
					sendMsg(handler, 19, 0);
				}
			}
			@Override
			public void onHttpStarted() {
			}
			@Override
			public void onHttpFailure(Exception e) {
				e.printStackTrace();
				// Failure uses code 15 with -10, not 19.
				sendMsg(handler, 15, -10);
			}
		}
		, MessageEntity.class);
		
	}
	
	public ArrayList<MessageBean> getMsgList() {
		return msgList;
	}
	
	/**
	 * Null or empty lists are ignored; the first non-empty list is kept by reference and later
	 * pages are appended to it.
	 */
	public void setMsgList(ArrayList<MessageBean> msgList) {
		if (msgList != null && msgList.size() > 0) {
			if (this.msgList == null) {
				this.msgList = msgList;
			}else{
				this.msgList.addAll(msgList);
			}
		}
	}
	
	/**
	 * Clears the list in place rather than dropping it, so anything holding the same list
	 * reference sees it empty too.
	 */
	public void setCpageNull_MsgList() {
		cpage_msgList = 1;
		if (msgList != null) {
			msgList.clear();
		}
	}
}

package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * One page of news: {"Success":..,"Msg":..,"Data":[rows]}.
 */
public class NewsEntity2 extends BaseEntity {

	private ArrayList<NewsBean> Data;

	public ArrayList<NewsBean> getData() {
		return Data;
	}
}

package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * One page of news found by tag or title: {"Success":..,"Msg":..,"Data":[rows]}.
 */
public class NewsSearchEntity extends BaseEntity {
	private ArrayList<NewsBean> Data;

	public ArrayList<NewsBean> getData() {
		return Data;
	}
}

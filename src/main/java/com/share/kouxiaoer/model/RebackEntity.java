package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * Reply of FKLBHandler.ashx act=getlist: the feedback rows of one medical record.
 */
public class RebackEntity {
	private ArrayList<RebackBean> data;

	public ArrayList<RebackBean> getData() {
		return data;
	}

}

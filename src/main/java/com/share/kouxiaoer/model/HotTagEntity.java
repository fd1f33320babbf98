/*
 * Keeps the capitalised name Data, matching the reply's key, and offers only a getter.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * The hot tags: {"Success":..,"Msg":..,"Data":[tags]}.
 */
public class HotTagEntity extends BaseEntity {
	private ArrayList<HotTagBean> Data;

	public ArrayList<HotTagBean> getData() {
		return Data;
	}
}

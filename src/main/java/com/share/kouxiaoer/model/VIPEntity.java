/*
 * Pairs an int count named results with a list of VIPBean rows. results starts at 0 and rows at
 * null until their setters run.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class VIPEntity {
	private int results;
	/**
	 * Null until setRows is called, so getRows can return null.
	 */
	private ArrayList<VIPBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
	 * in this entity.
	 */
	public ArrayList<VIPBean> getRows() {
		return rows;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list are seen through getRows.
	 */
	public void setRows(ArrayList<VIPBean> rows) {
		this.rows = rows;
	}

}

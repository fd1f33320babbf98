/*
 * Pairs a list of OrganizationBean rows with an int results count. Both are plain fields, and
 * getRows returns null until setRows has been called.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class OrganizationEntity {
	private int results;
	private ArrayList<OrganizationBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<OrganizationBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<OrganizationBean> rows) {
		this.rows = rows;
	}

}

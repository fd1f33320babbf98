/*
 * Pairs a results count with a rows list of CollectBean records. The two are set separately, and
 * nothing ties results to rows.size().
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class CollectListEntity {
	private int results;
	private ArrayList<CollectBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<CollectBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<CollectBean> rows) {
		this.rows = rows;
	}

}

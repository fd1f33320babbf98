/*
 * Pairs a results count with a rows list of CommentBean records. rows is null until set, and
 * results is never derived from the list.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class CommentEntity {
	private int results;
	private ArrayList<CommentBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<CommentBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<CommentBean> rows) {
		this.rows = rows;
	}

}

/*
 * Pairs an int count with a list of KnowledgeTypeBean rows; the count is not tied to the list
 * size, and rows stays null until it is set.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class KownlegeTypeEntity  {

	private int results;

	private ArrayList<KnowledgeTypeBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<KnowledgeTypeBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<KnowledgeTypeBean> rows) {
		this.rows = rows;
	}
}

package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * Paged news list. results is the server's total, not rows.size().
 */
public class NewsEntity {

	private int results;
	private ArrayList<NewsBean> rows;

	public int getResults() {
		return results;
	}

	public ArrayList<NewsBean> getRows() {
		return rows;
	}

	@Override
	public String toString() {
		return "NewsEntity [results=" + results + ", rows=" + rows + "]";
	}
}

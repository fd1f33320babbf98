/*
 * Wraps a results count and a list of DepartmentBean rows, which are set separately. toString
 * prints the list through ArrayList.toString, so each element's own toString appears, and an unset
 * list prints "null".
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class DepartmentEntity {
	/* 记录数 */
	private int results;
	/* 信息 */
	private ArrayList<DepartmentBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<DepartmentBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<DepartmentBean> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "DepartmentEntity [results=" + results + ", rows=" + rows + "]";
	}

}

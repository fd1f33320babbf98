/*
 * Pairs a results count with a list of DoctorDepartmentBean rows. Both are plain fields, rows is
 * null until set, and results is not derived from the list.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * @category 门诊集合
 * 
 */
public class DocotorDepartmentEntity {
	// 数量
	private int results;
	// 集合
	private ArrayList<DoctorDepartmentBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<DoctorDepartmentBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<DoctorDepartmentBean> rows) {
		this.rows = rows;
	}

}

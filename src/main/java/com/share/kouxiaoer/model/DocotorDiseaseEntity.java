/*
 * Pairs a results count with a list of DoctorDiseaseTypeBean rows. toString prints the count and
 * the list through ArrayList.toString under a fixed label, with "null" for a list that was never
 * set.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * @category 疾病类型实体类
 * 
 */
public class DocotorDiseaseEntity {
	/* 记录数 */
	private int results;
	/* 信息 */
	private ArrayList<DoctorDiseaseTypeBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<DoctorDiseaseTypeBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<DoctorDiseaseTypeBean> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "DocotorByDiseaseEntity [results=" + results + ", rows=" + rows
				+ "]";
	}

}

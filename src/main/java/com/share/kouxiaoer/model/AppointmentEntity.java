/*
 * Holds an appointment list result: the total count in results and the AppointmentBean rows.
 * toString prints both, with each row printed by its own toString.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * 预约挂号信息实体：热门医生
 *
 */
public class AppointmentEntity {
	private int results;//总数
	private ArrayList<AppointmentBean> rows;
	public int getResults() {
		return results;
	}
	public void setResults(int results) {
		this.results = results;
	}
	public ArrayList<AppointmentBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<AppointmentBean> rows) {
		this.rows = rows;
	}
	
	@Override
	public String toString() {
		return "NewsEntity [results=" + results + ", rows=" + rows + "]";
	}
}

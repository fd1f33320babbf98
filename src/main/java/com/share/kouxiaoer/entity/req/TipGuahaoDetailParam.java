/*
 * Carries a patient number and a recommend value, both kept as strings with no parsing or check
 * here.
 */
package com.share.kouxiaoer.entity.req;

public class TipGuahaoDetailParam extends Req{

	public String patientNo;

	public String recommend;

	public String getPatientNo() {
		return patientNo;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setPatientNo(String patientNo) {
		this.patientNo = patientNo;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
}

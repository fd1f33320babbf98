package com.share.kouxiaoer.model;

/**
 * The /main envelope of app.chooseHospital: data is the reply as a JSON string (HospitalEntity2).
 */
public class HospitalEntity {
	private String data;

	public String getData() {
		return data;
	}
}

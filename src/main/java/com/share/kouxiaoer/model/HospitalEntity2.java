package com.share.kouxiaoer.model;

/**
 * The reply of app.chooseHospital: {"status":..,"msg":..,"data":{"hospital":[..]}}.
 */
public class HospitalEntity2 {
	private HospitalBean2 data;

	public HospitalBean2 getData() {
		return data;
	}
}

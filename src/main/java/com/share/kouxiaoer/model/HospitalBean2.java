package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * The payload of app.chooseHospital: {"hospital":[..]}.
 */
public class HospitalBean2 {
	private ArrayList<HospitalBean> hospital;

	public ArrayList<HospitalBean> getHospital() {
		return hospital;
	}
}

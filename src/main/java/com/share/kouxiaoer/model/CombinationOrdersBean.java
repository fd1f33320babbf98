package com.share.kouxiaoer.model;

import java.util.List;

/** One package (combination) order with its items; status 200 is paid. */
public class CombinationOrdersBean {
	private String id;
	private String money;
	private String expireTime;
	private String patientName;
	private String packageName;
	private int status;
	private List<Item> list;

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getStatus() {
		return status;
	}

	public List<Item> getList() {
		return list;
	}

	/** One item of the package: its name, how many times, how many done. */
	public static class Item {
		public String itemName;
		public String count;
		public String completeCount;
	}
}

/*
 * Read-only order row with getters only. status is an int checked against the codes in the class
 * comment, while money and expireTime stay text and need parsing before any arithmetic or date
 * comparison.
 */
package com.share.kouxiaoer.model;

/** One takecare order; status 100 awaiting payment, 200 paid, 999 completed. */
public class TakecareOrdersBean {
	private String id;
	private String money;
	private String expireTime;
	private String packageName;
	private int count;
	private int completeCount;
	private int status;

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getCount() {
		return count;
	}

	public int getCompleteCount() {
		return completeCount;
	}

	public int getStatus() {
		return status;
	}
}

/*
 * Carries an order id and the target organization for that order; both are plain strings that stay
 * null until set.
 */
package com.share.kouxiaoer.entity.req;

public class UpdateTipYubaoOrderHospitalParam extends Req {

	public String id;

	public String targetOrg;

	public String getId() {
		return id;
	}

	public String getTargetOrg() {
		return targetOrg;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTargetOrg(String targetOrg) {
		this.targetOrg = targetOrg;
	}

}

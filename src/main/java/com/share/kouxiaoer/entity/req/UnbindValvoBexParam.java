/*
 * Carries a single patient number for an unbind request; it stays null until set.
 */
package com.share.kouxiaoer.entity.req;

public class UnbindValvoBexParam extends Req {

	public String patientNo;

	public String getPatientNo() {
		return patientNo;
	}

	public void setPatientNo(String patientNo) {
		this.patientNo = patientNo;
	}

}

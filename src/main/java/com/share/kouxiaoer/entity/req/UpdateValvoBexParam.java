/*
 * Carries update data: user id, patient number, area code, street, relation, an ID number, and a
 * guardian's name and ID number. Each field is a public string with a getter and a setter. Nothing
 * here checks ID number formats or requires the guardian fields.
 */
package com.share.kouxiaoer.entity.req;

public class UpdateValvoBexParam extends Req {

	public String userId;

	public String patientNo;

	public String areaCode;

	public String street;

	public String relation;

	/**
	 * IDNumber starts with two capitals, so its accessors are getIDNumber and setIDNumber. The
	 * setter's parameter is named nameNumber but still writes IDNumber.
	 */
	public String IDNumber;

	public String guardianName;

	public String guardianIDNumber;

	public String getAreaCode() {
		return areaCode;
	}

	public String getGuardianIDNumber() {
		return guardianIDNumber;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public String getIDNumber() {
		return IDNumber;
	}

	public String getPatientNo() {
		return patientNo;
	}

	public String getRelation() {
		return relation;
	}

	public String getStreet() {
		return street;
	}

	public String getUserId() {
		return userId;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setGuardianIDNumber(String guardianIDNumber) {
		this.guardianIDNumber = guardianIDNumber;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	public void setIDNumber(String nameNumber) {
		this.IDNumber = nameNumber;
	}

	public void setPatientNo(String patientNo) {
		this.patientNo = patientNo;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}

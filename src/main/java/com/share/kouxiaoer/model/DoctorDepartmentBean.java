package com.share.kouxiaoer.model;

import java.io.Serializable;

/** A department whose doctors are recommended (the department list of the recommended doctors). */
public class DoctorDepartmentBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String DepartmentName;
	private String DepartmentId;

	public String getDepartmentName() {
		return DepartmentName;
	}

	public String getDepartmentId() {
		return DepartmentId;
	}
}

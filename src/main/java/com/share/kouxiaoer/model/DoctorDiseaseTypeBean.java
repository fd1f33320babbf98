/*
 * Holds a disease type's name and id as two Strings, with plain accessors and a toString that
 * prints both; it implements Serializable with version id 1.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class DoctorDiseaseTypeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String DiseaseTypeName;
	private String DiseaseTypeId;

	public String getDiseaseTypeName() {
		return DiseaseTypeName;
	}

	public void setDiseaseTypeName(String diseaseTypeName) {
		DiseaseTypeName = diseaseTypeName;
	}

	public String getDiseaseTypeId() {
		return DiseaseTypeId;
	}

	public void setDiseaseTypeId(String diseaseTypeId) {
		DiseaseTypeId = diseaseTypeId;
	}

	@Override
	public String toString() {
		return "DoctorDiseaseTypeBean [DiseaseTypeName=" + DiseaseTypeName
				+ ", DiseaseTypeId=" + DiseaseTypeId + "]";
	}

}

/*
 * Holds a baby's archive record: visit number, birth details, current height, and the parents'
 * names, ages, jobs and education levels. Each field is exposed by a plain getter and setter with
 * no checks.
 */
package com.share.kouxiaoer.model;

/**
 * 宝宝档案信息
 */
public class BabyTest {
	private String visitNo;
	private String birthAddress;//出生地点
	private String birthType;//分娩方式
	private String birthInfoName;//分娩信息
	/**
	 * Kept as text like the other ...Name fields, so no numeric week count is available from this
	 * class.
	 */
	private String birthWeekName;
	/**
	 * A boxed Double, so a missing weight stays null rather than 0; a caller unboxing it into a
	 * double gets a NullPointerException when it is null.
	 */
	private Double  weight;//出生体重
	private Double birthHeight;//出生身长

	/**
	 * Current height, separate from birthHeight above; both are nullable Doubles like weight.
	 */
	private Double height;//身高
	private String fatherName;//父亲姓名
	private String motherName;//母亲姓名
	/**
	 * Ages are nullable Integers, so an unknown age reads back as null, not 0, and must be checked
	 * before unboxing.
	 */
	private Integer fatherAge;//父亲年龄
	private Integer motherAge;//母亲年龄
	/**
	 * Professions and education levels are held as display text, not as codes.
	 */
	private String fatherProfessionName;//父亲职业
	private String motherProfessionName;//母亲职业
	private String fatherEducationalLevelName;//父亲受教育程度
	private String motherEducationalLevelName;//母亲受教育程度

	public String getVisitNo() {
		return visitNo;
	}

	public void setVisitNo(String visitNo) {
		this.visitNo = visitNo;
	}
	public String getBirthAddress() {
		return birthAddress;
	}

	public void setBirthAddress(String birthAddress) {
		this.birthAddress = birthAddress;
	}

	public String getBirthType() {
		return birthType;
	}

	public void setBirthType(String birthType) {
		this.birthType = birthType;
	}

	public String getBirthInfoName() {
		return birthInfoName;
	}

	public void setBirthInfoName(String birthInfoName) {
		this.birthInfoName = birthInfoName;
	}

	public String getBirthWeekName() {
		return birthWeekName;
	}

	public void setBirthWeekName(String birthWeekName) {
		this.birthWeekName = birthWeekName;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		// Stores the given value as is, null included; there is no range check on weight or on
		// either height.
		this.weight = weight;
	}

	public Double getBirthHeight() {
		return birthHeight;
	}

	public void setBirthHeight(Double birthHeight) {
		this.birthHeight = birthHeight;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}



	public String getFatherName() {
		return fatherName;
	}



	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}



	public String getMotherName() {
		return motherName;
	}



	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}



	public Integer getFatherAge() {
		return fatherAge;
	}



	public void setFatherAge(Integer fatherAge) {
		this.fatherAge = fatherAge;
	}



	public Integer getMotherAge() {
		return motherAge;
	}



	public void setMotherAge(Integer motherAge) {
		this.motherAge = motherAge;
	}



	public String getFatherProfessionName() {
		return fatherProfessionName;
	}



	public void setFatherProfessionName(String fatherProfessionName) {
		this.fatherProfessionName = fatherProfessionName;
	}



	public String getMotherProfessionName() {
		return motherProfessionName;
	}



	public void setMotherProfessionName(String motherProfessionName) {
		this.motherProfessionName = motherProfessionName;
	}



	public String getFatherEducationalLevelName() {
		return fatherEducationalLevelName;
	}



	public void setFatherEducationalLevelName(String fatherEducationalLevelName) {
		this.fatherEducationalLevelName = fatherEducationalLevelName;
	}



	public String getMotherEducationalLevelName() {
		return motherEducationalLevelName;
	}



	public void setMotherEducationalLevelName(String motherEducationalLevelName) {
		this.motherEducationalLevelName = motherEducationalLevelName;
	}

}

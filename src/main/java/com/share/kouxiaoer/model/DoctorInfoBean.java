/*
 * Holds one doctor's profile as twenty-four String fields, each with a getter and setter, plus a
 * public int constant. Every value is stored as raw text, including those named for prices, flags
 * and dates, so callers must parse it and handle null. It does not implement Serializable, so Java
 * object serialization of it fails with NotSerializableException.
 */
package com.share.kouxiaoer.model;

public class DoctorInfoBean {

	/**
	 * No field here is an int, so comparing any of the String values with this constant needs a
	 * parse first. For example, Integer.parseInt("1") gives 1 and matches, while a null or
	 * non-numeric value throws.
	 */
	public static final int IS_LAST_STAGE = 1;
	
	/**
	 * This id and docid below are separate fields with separate setters. Nothing in the class
	 * keeps them equal, so code must use the one its data source fills.
	 */
	private String doctorid;
	private String diseasetypeid;
	private String duty;
	private String departmentname;
	private String imid;
	private String bigpicture;
	private String info;
	/**
	 * isshow, isconsult and online are Strings rather than booleans, so a missing value is null
	 * instead of false, and tests must compare text.
	 */
	private String isshow;
	private String groupname;
	private String departmentid;
	/**
	 * The price-named fields endofprice, timeoutprice and smsprice are text. Arithmetic needs a
	 * conversion such as new BigDecimal, which throws NumberFormatException on empty or
	 * non-numeric text.
	 */
	private String endofprice;
	private String timeouttime;
	private String companyid;
	private String createdate;
	private String headpicture;
	private String doctorname;
	private String docid;
	private String endoftime;
	private String isconsult;
	private String timeoutprice;
	private String smsprice;
	private String workdate;
	private String online;
	private String sort;

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getDiseasetypeid() {
		return diseasetypeid;
	}

	public void setDiseasetypeid(String diseasetypeid) {
		this.diseasetypeid = diseasetypeid;
	}

	public String getDepartmentname() {
		return departmentname;
	}

	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}

	public String getImid() {
		return imid;
	}

	public void setImid(String imid) {
		this.imid = imid;
	}

	public String getBigpicture() {
		return bigpicture;
	}

	public void setBigpicture(String bigpicture) {
		this.bigpicture = bigpicture;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getIsshow() {
		return isshow;
	}

	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getDepartmentid() {
		return departmentid;
	}

	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
	}

	public String getEndofprice() {
		return endofprice;
	}

	public void setEndofprice(String endofprice) {
		this.endofprice = endofprice;
	}

	public String getTimeouttime() {
		return timeouttime;
	}

	public void setTimeouttime(String timeouttime) {
		this.timeouttime = timeouttime;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getHeadpicture() {
		return headpicture;
	}

	public void setHeadpicture(String headpicture) {
		this.headpicture = headpicture;
	}

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public String getDocid() {
		return docid;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public String getEndoftime() {
		return endoftime;
	}

	public void setEndoftime(String endoftime) {
		this.endoftime = endoftime;
	}

	public String getIsconsult() {
		return isconsult;
	}

	public void setIsconsult(String isconsult) {
		this.isconsult = isconsult;
	}

	public String getTimeoutprice() {
		return timeoutprice;
	}

	public void setTimeoutprice(String timeoutprice) {
		this.timeoutprice = timeoutprice;
	}

	public String getSmsprice() {
		return smsprice;
	}

	public void setSmsprice(String smsprice) {
		this.smsprice = smsprice;
	}

	public String getWorkdate() {
		return workdate;
	}

	public void setWorkdate(String workdate) {
		this.workdate = workdate;
	}

	public String getOnline() {
		return online;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public String getDoctorid() {
		return doctorid;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

}

/*
 * Holds one doctor's listing data as a plain object, with a getter and setter per field and no
 * other logic. It implements no serialization interface, so unlike the Serializable beans beside
 * it, it cannot go through Java serialization as it stands.
 */
package com.share.kouxiaoer.model;

/**
 * 在线医生数据封装
 *
 */
public class OnlineDoctorInfoBean {
	/**
	 * docId is an int while doctorId is a String; the two are stored separately, and no setter
	 * copies or converts one into the other.
	 */
	private int docId;
	private String doctorId;
	private int diseaseTypeId;
	private int departmentId;
	private String doctorName;
	private String duty;
	private String info;
	private String headPicture;
	/**
	 * bigPicture and headPicture are independent strings; setting one never fills in the other.
	 */
	private String bigPicture;
	/**
	 * workDate and createDate are kept as raw strings, so any date parsing happens in the caller.
	 */
	private String workDate;
	private String createDate;
	private int companyId;
	/**
	 * whetherShow and whetherConsult are primitive booleans, so they read false until set and
	 * cannot hold an unknown value.
	 */
	private boolean whetherShow;
	/**
	 * sort is an int, so ordering by it is numeric; it is 0 until set.
	 */
	private int sort;
	private String imID;
	private boolean whetherConsult;
	private String groupname;
	/**
	 * The three prices are floats that hold whatever was set; there is no rounding, currency
	 * handling or range check here.
	 */
	private float referralPrice;
	private float randomPrice;
	private float endOfPrice;
	/**
	 * endOfTime is an int with no unit given in this class; it is 0 until set.
	 */
	private int endOfTime;
	public int getDocId() {
		return docId;
	}
	public void setDocId(int docId) {
		this.docId = docId;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public int getDiseaseTypeId() {
		return diseaseTypeId;
	}
	public void setDiseaseTypeId(int diseaseTypeId) {
		this.diseaseTypeId = diseaseTypeId;
	}
	public int getDepartmentId() {
		return departmentId;
	}
	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getDuty() {
		return duty;
	}
	public void setDuty(String duty) {
		this.duty = duty;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getHeadPicture() {
		return headPicture;
	}
	public void setHeadPicture(String headPicture) {
		this.headPicture = headPicture;
	}
	public String getWorkDate() {
		return workDate;
	}
	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	public boolean isWhetherShow() {
		return whetherShow;
	}
	public void setWhetherShow(boolean whetherShow) {
		this.whetherShow = whetherShow;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public String getBigPicture() {
		return bigPicture;
	}
	public void setBigPicture(String bigPicture) {
		this.bigPicture = bigPicture;
	}
	public String getImID() {
		return imID;
	}
	public void setImID(String imID) {
		this.imID = imID;
	}
	public boolean isWhetherConsult() {
		return whetherConsult;
	}
	public void setWhetherConsult(boolean whetherConsult) {
		this.whetherConsult = whetherConsult;
	}
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public float getReferralPrice() {
		return referralPrice;
	}
	public void setReferralPrice(float referralPrice) {
		this.referralPrice = referralPrice;
	}
	public float getRandomPrice() {
		return randomPrice;
	}
	public void setRandomPrice(float randomPrice) {
		this.randomPrice = randomPrice;
	}
	public float getEndOfPrice() {
		return endOfPrice;
	}
	public void setEndOfPrice(float endOfPrice) {
		this.endOfPrice = endOfPrice;
	}
	public int getEndOfTime() {
		return endOfTime;
	}
	public void setEndOfTime(int endOfTime) {
		this.endOfTime = endOfTime;
	}
	
	
}

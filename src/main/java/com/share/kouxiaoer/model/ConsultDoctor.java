/*
 * Holds one doctor's consultation listing: names, pictures, ids, price, schedule and an online
 * flag. Most fields are strings with pass-through accessors. Identity rests on doctorid alone,
 * compared without regard to case, so instances with ids "d01" and "D01" are equal even if their
 * names differ. hashCode folds case the same way, so such equal objects land together in a HashSet
 * or HashMap. The online flag is a String, while isshow is a real boolean.
 */
package com.share.kouxiaoer.model;

/**
 * @category 诊断医生实体类
 * 
 */
public class ConsultDoctor {
	private String bigpicture; // 医生大图URL
	private String companyid; // 集团id
	private String createdate; // 创建时间
	private String departmentid; // 门诊id
	private String diagnosticdoctorid;
	private String diseasetypeid; // 疾病id
	private String docid; // 来自dcotor的doctor_id key
	private String doctorid; // 来自doctor的doctor_id key
	private String doctorname; // 医生名字
	private String duty; // 职责
	private String headpicture; // 医生头像url
	private String imid; // 云豆通信ID
	private String info; // 医生简介
	private String online; // 医生是否在线(true:在线 ,false:不在线)
	private String smsprice; //单次问诊的价格
	private String sort; // 排序
	private String templateid;
	private String workdate; // 问诊时间
	private boolean isshow; // 是否显示当日问诊时间(true:显示 false:不显示)

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getSmsprice() {
		return smsprice;
	}

	public void setSmsprice(String smsprice) {
		this.smsprice = smsprice;
	}
	
	public String getDoctorid() {
		return doctorid;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public String getBigpicture() {
		return bigpicture;
	}

	public void setBigpicture(String bigpicture) {
		this.bigpicture = bigpicture;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getDepartmentid() {
		return departmentid;
	}

	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
	}

	public String getDocid() {
		return docid;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public String getOnline() {
		return online;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getDiseasetypeid() {
		return diseasetypeid;
	}

	public void setDiseasetypeid(String diseasetypeid) {
		this.diseasetypeid = diseasetypeid;
	}

	public String getWorkdate() {
		return workdate;
	}

	public void setWorkdate(String workdate) {
		this.workdate = workdate;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getImid() {
		return imid;
	}

	public void setImid(String imid) {
		this.imid = imid;
	}

	public String getHeadpicture() {
		return headpicture;
	}

	public void setHeadpicture(String headpicture) {
		this.headpicture = headpicture;
	}

	/**
	 * This boolean accessor carries the field's own name rather than isIsshow. The value is false
	 * until setIsshow runs.
	 */
	public boolean isshow() {
		return isshow;
	}

	public void setIsshow(boolean isshow) {
		this.isshow = isshow;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public String getTemplateid() {
		return templateid;
	}

	public void setTemplateid(String templateid) {
		this.templateid = templateid;
	}

	public String getDiagnosticdoctorid() {
		return diagnosticdoctorid;
	}

	public void setDiagnosticdoctorid(String diagnosticdoctorid) {
		this.diagnosticdoctorid = diagnosticdoctorid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;

		// Only another ConsultDoctor can match, and instanceof returns false for a null o. The
		// other object's doctorid goes to equalsIgnoreCase, which returns false when that id is
		// null.
		return (o instanceof ConsultDoctor && doctorid
				.equalsIgnoreCase(((ConsultDoctor) o).getDoctorid()));
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0.
		if (doctorid == null)
			return 0;
		int h = 0;
		// Walks the id by code point, not by char. A supplementary character therefore contributes
		// one value, and i advances by charCount: 2 for such a character, 1 otherwise.
		for (int i = 0; i < doctorid.length();) {
			int cp = doctorid.codePointAt(i);
			// Upper-casing and then lower-casing maps case variants to one value, matching
			// equalsIgnoreCase. For example, "Ab" and "aB" both give 31*97+98 = 3105.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
			i += Character.charCount(cp);
		}
		return h;
	}

}

/*
 * Holds a doctor's id, messaging id, name and two picture URLs. Identity comes from doctorid
 * alone, compared without regard to case, through the equals and hashCode below.
 */
package com.share.kouxiaoer.model;

public class DoctorBaseInfoBean {
	private String doctorid; // 来自doctor的doctor_id key
	private String imid; // 云豆通信ID
	private String doctorname; // 医生名字
	private String bigpicture; // 医生大头像 URL
	private String headpicture;// 医生头像URL

	public String getDoctorid() {
		return doctorid;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public String getImid() {
		return imid;
	}

	public void setImid(String imid) {
		this.imid = imid;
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

	public String getHeadpicture() {
		return headpicture;
	}

	public void setHeadpicture(String headpicture) {
		this.headpicture = headpicture;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// instanceof rejects null and objects of other types. A null doctorid on the other object
		// gives false through equalsIgnoreCase.
		return (o instanceof DoctorBaseInfoBean && doctorid
				.equalsIgnoreCase(((DoctorBaseInfoBean) o).getDoctorid()));
	}

	@Override
	public int hashCode() {
		if (doctorid == null)
			return 0;
		int h = 0;
		// Iterates UTF-16 chars one at a time and passes each through upper case and then lower
		// case, so "Ab" and "aB" both hash to 31*97+98 = 3105. A supplementary character
		// contributes its two surrogate chars separately.
		for (int i = 0; i < doctorid.length(); i++)
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(doctorid.charAt(i)));
		return h;
	}

}

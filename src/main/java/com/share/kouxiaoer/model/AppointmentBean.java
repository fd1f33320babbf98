/*
 * Describes a doctor's bookable appointment: the doctor's identity, department and hospital, visit
 * date, remaining, booked, stopped and maximum counts, start and end times, and registration-type
 * codes. It is Serializable. equals and hashCode both key on DoctorId, falling back to ysbm when
 * DoctorId is empty, so hash-based collections treat all beans of one doctor as one. Two setters
 * normalise input: setJzrq keeps only the date part and setSl turns null into 0. stateData can
 * nest further beans of this same type.
 */
package com.share.kouxiaoer.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 预约信息bean
 * 
 */
public class AppointmentBean implements Serializable {
	/**
	 * Fixed id for Java serialization, so serialized beans stay readable while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 100L;
	private String DiseaseTypeName;// 疾病类别
	private String DoctorName;// 医生姓名
	private String swxw;// 擅长项目
	private String DepartmentName;// 科室名称
	/**
	 * Remaining counts for ordinary and vip slots; as ints they read 0 until set, never null.
	 */
	private int sysl;// 剩余数量
	private int sysl_vip;//剩余数量vip
	private String jzrq;// 就诊日期
	private String DoctorId;// 医生id
	/**
	 * Boxed count: it starts null, and only setSl maps a null argument to 0, so getSl can still
	 * return null if that setter never ran.
	 */
	private Integer sl;// 数量
	private String Duty;// 职位
	private String Info;// 简介
	private String HeadPicture;
	private String DocId;
	private String ysbm;
	/**
	 * Selection flag carried with the data; equals and hashCode ignore it.
	 */
	private boolean checked;
	private String orgid;//医院id
	private String depid;//科室id
	/**
	 * Nested beans of the same type; toString prints this list, which prints each nested bean in
	 * turn.
	 */
	private List<AppointmentBean> stateData;//自定义
	private String depName;//科室名称
	private String orgName;//医院名称
	// 号源代码:m_ghlb_lx,退诊计划时间:tzjhsj,开始时间:kssj,结束时间:jssj
	// 挂号类别代码（普通挂号":add_ghlb,vip挂号：vipadd_ghlb,网络预约挂号：wlyyadd_ghlb,网络VIP预约挂号：wlyyvipadd_ghlb）
	private int m_ghlb_lx;
	private String tzjhsj;
	private String jssj;
	private String kssj;
	private String ysbmk_add_ghlb;
	private String ysbmk_vipadd_ghlb;
	private int tzsl; //停诊数量
	private int ygsl; //约挂数量
	private int maxsl; //最大数量
	private String BigPicture;//医生二维码图片
	private String groupname;
	
	public String getBigPicture() {
		return BigPicture;
	}
	public void setBigPicture(String bigPicture) {
		BigPicture = bigPicture;
	}
	
	
	public String getYsbmk_add_ghlb() {
		return ysbmk_add_ghlb;
	}
	public void setYsbmk_add_ghlb(String ysbmk_add_ghlb) {
		this.ysbmk_add_ghlb = ysbmk_add_ghlb;
	}
	public String getYsbmk_vipadd_ghlb() {
		return ysbmk_vipadd_ghlb;
	}
	public void setYsbmk_vipadd_ghlb(String ysbmk_vipadd_ghlb) {
		this.ysbmk_vipadd_ghlb = ysbmk_vipadd_ghlb;
	}
	public String getTzjhsj() {
		return tzjhsj;
	}
	public void setTzjhsj(String tzjhsj) {
		this.tzjhsj = tzjhsj;
	}
	public String getJssj() {
		return jssj;
	}
	public void setJssj(String jssj) {
		this.jssj = jssj;
	}
	public String getKssj() {
		return kssj;
	}
	public void setKssj(String kssj) {
		this.kssj = kssj;
	}
	public String getDepid() {
		return depid;
	}
	public void setDepid(String depid) {
		this.depid = depid;
	}
	public String getOrgid() {
		return orgid;
	}
	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}
	public String getDepName() {
		return depName;
	}
	public void setDepName(String depName) {
		this.depName = depName;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getDiseaseTypeName() {
		return DiseaseTypeName;
	}
	public void setDiseaseTypeName(String diseaseTypeName) {
		DiseaseTypeName = diseaseTypeName;
	}
	public String getDoctorName() {
		return DoctorName;
	}
	public void setDoctorName(String doctorName) {
		DoctorName = doctorName;
	}
	public String getSwxw() {
		return swxw;
	}
	public void setSwxw(String swxw) {
		this.swxw = swxw;
	}
	public String getDepartmentName() {
		return DepartmentName;
	}
	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}
	public int getSysl() {
		return sysl;
	}
	public void setSysl(int sysl) {
		this.sysl = sysl;
	}
	public String getJzrq() {
		return jzrq;
	}
	public void setJzrq(String date) {
		
		// 只保留日期部分，去掉时间
		if(date!=null&&date.length()>0){
			// Keeps the text before the first space, e.g. "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd".
			// A value with no space is kept whole.
			jzrq=date.indexOf(" ")<0?date:date.substring(0, date.indexOf(" "));
		}else{
			// Null and empty input is stored as given, so getJzrq returns exactly that.
			jzrq=date;
		}
		
	}
	public String getDoctorId() {
		return DoctorId;
	}
	public void setDoctorId(String doctorId) {
		DoctorId = doctorId;
	}
	public Integer getSl() {
		return sl;
	}
	public void setSl(Integer sl) {
		// A null argument becomes 0; any other value, negative included, is kept unchanged.
		if(sl==null){
			this.sl=0;
		}else{
			this.sl = sl;
		}
	}
	public String getDuty() {
		return Duty;
	}
	public void setDuty(String duty) {
		this.Duty = duty;
	}
	public String getInfo() {
		return Info;
	}
	public void setInfo(String info) {
		this.Info = info;
	}
	public String getHeadPicture() {
		return HeadPicture;
	}
	public void setHeadPicture(String headPicture) {
		this.HeadPicture = headPicture;
	}
	public String getDocId() {
		return DocId;
	}
	public void setDocId(String docId) {
		this.DocId = docId;
	}
	
	
	public int getSysl_vip() {
		return sysl_vip;
	}
	public void setSysl_vip(int sysl_vip) {
		this.sysl_vip = sysl_vip;
	}
	
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public List<AppointmentBean> getStateData() {
		return stateData;
	}
	public void setStateData(List<AppointmentBean> stateData) {
		this.stateData = stateData;
	}
	


	
	public String getYsbm() {
		return ysbm;
	}
	public void setYsbm(String ysbm) {
		this.ysbm = ysbm;
	}
	public int getM_ghlb_lx() {
		return m_ghlb_lx;
	}
	public void setM_ghlb_lx(int m_ghlb_lx) {
		this.m_ghlb_lx = m_ghlb_lx;
	}
	public int getTzsl() {
		return tzsl;
	}
	public void setTzsl(int tzsl) {
		this.tzsl = tzsl;
	}
	public int getYgsl() {
		return ygsl;
	}
	public void setYgsl(int ygsl) {
		this.ygsl = ygsl;
	}
	public int getMaxsl() {
		return maxsl;
	}
	public void setMaxsl(int maxsl) {
		this.maxsl = maxsl;
	}
	
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	@Override
	public boolean equals(Object o) {
		
		// The identity check comes first, so a bean with neither DoctorId nor ysbm still equals
		// itself.
		if(o==this){
			return true;
		}
		if(o==null||(!(o instanceof AppointmentBean))){
			return false;
		}
		if(o instanceof AppointmentBean) {
			AppointmentBean appointment=(AppointmentBean)o;
			// 医生id为空时以医生编码比较
			String docId=TextUtils.isEmpty(this.DoctorId) ? this.ysbm : this.DoctorId;
			// The key mixes two id kinds: a bean with an empty DoctorId and ysbm "A1" equals one
			// whose DoctorId is "A1", since both sides resolve to "A1". Dates and counts are not
			// compared, so two slots of the same doctor on different days are equal.
			String docId2=TextUtils.isEmpty(appointment.getDoctorId())? appointment.getYsbm() : appointment.getDoctorId();
			
			// A null key on either side just gives false.
			return docId != null && docId.equals(docId2);
					
		}
		
		return false;
	}
	/**
	 * Hashes the same doctor key that equals compares.
	 */
	@Override
	public int hashCode() {
		String docId=TextUtils.isEmpty(this.DoctorId) ? this.ysbm : this.DoctorId;
		// A null key gives 0; equal beans resolve to the same key string, so their hashes match.
		return docId == null ? 0 : docId.hashCode();
	}
	@Override
	public String toString() {
		
		// Dumps most fields for logs; stateData prints through each nested bean's own toString.
		return "AppointmentBean [DiseaseTypeName=" + DiseaseTypeName + ", DoctorName=" + DoctorName + ", swxw=" + swxw
				+ ", DepartmentName=" + DepartmentName + ", sysl=" + sysl + ", jzrq=" + jzrq + ", DoctorId=" + DoctorId
				+ ", sl=" + sl + ", Duty=" + Duty + ", Info=" + Info + ", HeadPicture=" + HeadPicture + ", DocId="
				+ DocId + ", sysl_vip=" + sysl_vip + ", ysbm=" + ysbm + ", checked=" + checked + ", orgid=" + orgid
				+ ", depid=" + depid + ", stateData=" + stateData + ",kssj="+kssj+
				 ",tzsl="+tzsl+", ygsl=" + ygsl+",maxsl="+maxsl+" ]";
		

	}
	
}

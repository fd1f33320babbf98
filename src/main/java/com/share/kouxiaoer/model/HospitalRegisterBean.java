/*
 * Holds one registration or service order as forty-nine fields, each with a getter and setter, and
 * implements Serializable. Its toString covers only a subset of those fields. Almost every value,
 * amounts and times included, is a String; only State, qxbs, jzzt and m_ghlb_lx are numeric. State
 * is the one field with null handling: setState turns null into 0 and getState reads a null field
 * as 0, so callers of getState never see null.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class HospitalRegisterBean implements Serializable {

	/**
	 * Changing this version makes instances serialized under 104 fail to deserialize. Adding or
	 * removing fields while keeping it lets old data load, with new fields at their defaults.
	 */
	private static final long serialVersionUID = 104L;
	private String Contents;// 挂号单
	private String DiseaseTypeName;
	private String DoctorName;
	private String Remark;// 描述信息
	/**
	 * Boxed, so unlike the int fields it can hold null when never set; only the accessors below
	 * convert that null to 0.
	 */
	private Integer State;// 服务单状态
	private String OrderTime;// 下单时间
	private String TypeId;// 问诊类型
	private String docno;// 门诊号
	private String DepartmentName;
	/**
	 * Times such as OrderTime, seedoctortime and paytime are Strings with no format enforced here,
	 * so parsing depends on whatever text was stored.
	 */
	private String seedoctortime;// 预约时间
	private String ShareOrderId;// 分享订单
	/**
	 * TotalPrice, tfje and bkje, marked as amounts by their comments, are Strings. Sums or
	 * comparisons must parse them, and new BigDecimal throws NumberFormatException on empty or
	 * non-numeric text.
	 */
	private String TotalPrice;// 总金额
	private String HeadPicture;// 头像
	private String DocId;
	private String LogId;
	private String ghxh;// 挂号序号
	private String swxw;// 上午下午
	private String orgid;// orgid
	/**
	 * qxbs, jzzt and this field are primitive ints, so they read 0 until set and cannot hold null;
	 * a stored 0 looks the same as an absent value.
	 */
	private int m_ghlb_lx;
	private String sfxh;//是否序号
	private String m_ghlb_fylb;
	private int qxbs;//取消标识
	private String sfbz;
	private String ghje;
	private String ghje2;
	private String zs_zzbc_kssj;
	private String zs_zzbc_jssj;
	private String m_ghlb_zkl; 
	private String m_ghlb_vip;
	private String czy;
	private String ysbm;
	private String brbh;
	private int jzzt;
	private String paytime;
	private String jzsj	;
	private String jzrq		;
	private String id		;
	private String ysbmk_ysxm;
	private String PayType;
	private String PatientNo;
	private String securitycode;//安全码
	private String tfje;//退费金额
	private String hmzt;//号码状态
	private String tyhid;//体验用户id
	private String bkje;//补款金额
	private String zs_tyh_kssj;//体验用户开始时间
	private String zs_tyh_jssj;//结束时间
	private String flag;
	
	
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getZs_tyh_kssj() {
		return zs_tyh_kssj;
	}

	public void setZs_tyh_kssj(String zs_tyh_kssj) {
		this.zs_tyh_kssj = zs_tyh_kssj;
	}

	//体验用户结束时间
	public String getZs_tyh_jssj() {
		return zs_tyh_jssj;
	}

	public void setZs_tyh_jssj(String zs_tyh_jssj) {
		this.zs_tyh_jssj = zs_tyh_jssj;
	}

	public String getTyhid() {
		return tyhid;
	}

	public void setTyhid(String tyhid) {
		this.tyhid = tyhid;
	}

	public String getBkje() {
		return bkje;
	}

	public void setBkje(String bkje) {
		this.bkje = bkje;
	}

	public String getSecuritycode() {
		return securitycode;
	}

	public void setSecuritycode(String securitycode) {
		this.securitycode = securitycode;
	}

	public String getTfje() {
		return tfje;
	}

	public void setTfje(String tfje) {
		this.tfje = tfje;
	}

	public int getQxbs() {
		return qxbs;
	}

	public void setQxbs(int qxbs) {
		this.qxbs = qxbs;
	}

	public int getJzzt() {
		return jzzt;
	}

	public void setJzzt(int jzzt) {
		this.jzzt = jzzt;
	}

	public String getCzy() {
		return czy;
	}

	public void setCzy(String czy) {
		this.czy = czy;
	}

	public String getM_ghlb_zkl() {
		return m_ghlb_zkl;
	}

	public void setM_ghlb_zkl(String m_ghlb_zkl) {
		this.m_ghlb_zkl = m_ghlb_zkl;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getYsbm() {
		return ysbm;
	}

	public void setYsbm(String ysbm) {
		this.ysbm = ysbm;
	}

	public String getGhje() {
		return ghje;
	}

	public void setGhje(String ghje) {
		this.ghje = ghje;
	}

	public String getM_ghlb_fylb() {
		return m_ghlb_fylb;
	}

	public void setM_ghlb_fylb(String m_ghlb_fylb) {
		this.m_ghlb_fylb = m_ghlb_fylb;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGhje2() {
		return ghje2;
	}

	public void setGhje2(String ghje2) {
		this.ghje2 = ghje2;
	}

	public String getYsbmk_ysxm() {
		return ysbmk_ysxm;
	}

	public void setYsbmk_ysxm(String ysbmk_ysxm) {
		this.ysbmk_ysxm = ysbmk_ysxm;
	}

	public String getSfxh() {
		return sfxh;
	}

	public void setSfxh(String sfxh) {
		this.sfxh = sfxh;
	}

	/**
	 * Reads KxerOrderId, which is declared further down beside the seedoctortime accessors; Java
	 * allows methods to use fields declared later in the class body.
	 */
	public String getKxerOrderId() {
		return KxerOrderId;
	}

	public void setKxerOrderId(String kxerOrderId) {
		KxerOrderId = kxerOrderId;
	}

	public String getHmzt() {
		return hmzt;
	}

	public void setHmzt(String hmzt) {
		this.hmzt = hmzt;
	}

	public String getM_ghlb_vip() {
		return m_ghlb_vip;
	}

	public void setM_ghlb_vip(String m_ghlb_vip) {
		this.m_ghlb_vip = m_ghlb_vip;
	}

	public String getSfbz() {
		return sfbz;
	}

	public void setSfbz(String sfbz) {
		this.sfbz = sfbz;
	}

	public String getZs_zzbc_kssj() {
		return zs_zzbc_kssj;
	}

	public void setZs_zzbc_kssj(String zs_zzbc_kssj) {
		this.zs_zzbc_kssj = zs_zzbc_kssj;
	}

	public String getBrbh() {
		return brbh;
	}

	public void setBrbh(String brbh) {
		this.brbh = brbh;
	}

	public String getZs_zzbc_jssj() {
		return zs_zzbc_jssj;
	}

	public void setZs_zzbc_jssj(String zs_zzbc_jssj) {
		this.zs_zzbc_jssj = zs_zzbc_jssj;
	}

	public String getJzrq() {
		return jzrq;
	}

	public void setJzrq(String jzrq) {
		this.jzrq = jzrq;
	}

	public String getContents() {
		return Contents;
	}

	public void setContents(String contents) {
		// Capitalized fields such as Contents differ from their setter parameters only in case, so
		// the bare assignment reaches the field without this.
		Contents = contents;
	}

	public String getJzsj() {
		return jzsj;
	}

	public void setJzsj(String jzsj) {
		this.jzsj = jzsj;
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

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public int getState() {
		// Unboxes with a null check, so a field never set reads as 0 instead of throwing
		// NullPointerException; a stored 3 returns 3.
		return State==null?0:State;
	}

	public void setState(Integer state) {
		// Stores 0 for null, so after any setState call the field is non-null. For example,
		// setState(null) followed by getState() gives 0, and toString then shows State=0.
		State = state==null?0:state;
	}

	public String getOrderTime() {
		return OrderTime;
	}

	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}

	public String getTypeId() {
		return TypeId;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}

	public String getDocno() {
		return docno;
	}

	public void setDocno(String docno) {
		this.docno = docno;
	}

	public String getPatientNo() {
		return PatientNo;
	}

	public void setPatientNo(String patientNo) {
		PatientNo = patientNo;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	public String getSeedoctortime() {
		return seedoctortime;
	}

	public void setSeedoctortime(String seedoctortime) {
		this.seedoctortime = seedoctortime;
	}
	/**
	 * Placed among the methods rather than with the other fields. Its position has no effect, and
	 * it is left out of toString.
	 */
	private String KxerOrderId;

	public String getShareOrderId() {
		return ShareOrderId;
	}

	public void setShareOrderId(String shareOrderId) {
		ShareOrderId = shareOrderId;
	}

	public String getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	public String getHeadPicture() {
		return HeadPicture;
	}

	public void setHeadPicture(String headPicture) {
		HeadPicture = headPicture;
	}

	public String getDocId() {
		return DocId;
	}

	public void setDocId(String docId) {
		DocId = docId;
	}

	public String getLogId() {
		return LogId;
	}

	public void setLogId(String logId) {
		LogId = logId;
	}

	public String getGhxh() {
		return ghxh;
	}

	public void setGhxh(String ghxh) {
		this.ghxh = ghxh;
	}

	public String getSwxw() {
		return swxw;
	}

	public void setSwxw(String swxw) {
		this.swxw = swxw;
	}


	public int getM_ghlb_lx() {
		return m_ghlb_lx;
	}

	public void setM_ghlb_lx(int m_ghlb_lx) {
		this.m_ghlb_lx = m_ghlb_lx;
	}

	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getPayType() {
		return PayType;
	}

	public void setPayType(String payType) {
		PayType = payType;
	}

	@Override
	public String toString() {
		// Prints nineteen of the forty-nine fields and reads State directly, so an unset State
		// shows as null. Contents, securitycode, KxerOrderId, tfje, bkje, the int fields and
		// others are absent, so this output cannot confirm their values.
		return "HospitalRegisterBean [DiseaseTypeName=" + DiseaseTypeName
				+ ", DoctorName=" + DoctorName + ", Remark=" + Remark
				+ ", State=" + State + ", OrderTime=" + OrderTime + ", TypeId="
				+ TypeId + ", docno=" + docno + ", PatientNo=" + PatientNo
				+ ", DepartmentName=" + DepartmentName + ", seedoctortime="
				+ seedoctortime + ", ShareOrderId=" + ShareOrderId
				+ ", TotalPrice=" + TotalPrice + ", HeadPicture=" + HeadPicture
				+ ", DocId=" + DocId + ", LogId=" + LogId + ", ghxh=" + ghxh
				+",flag="+flag+",jzsj="+jzsj+ ", orgid=" + orgid + "]";
	}

}

/*
 * Plain data holder for one registration record: patient and doctor identifiers, a time range,
 * fees, cancellation details, queue position, payment and order data, and organisation and
 * discount fields. Every member is a private field with a getter and a setter that only reads or
 * assigns it, with no validation, conversion or derived value. Implementing Serializable lets a
 * whole record be put into an Intent extra or a Bundle and read back on another screen.
 */
package com.share.kouxiaoer.bean;

import java.io.Serializable;

/**
 * Serialization uses the default field layout, so renaming, removing or retyping a field changes
 * the serialized form of the class.
 */
public class BespeakBean  implements Serializable{
	
	/**
	 * Numeric fields start at 0 when no value is supplied, so an unset id, sequence or amount
	 * cannot be told apart from a real zero.
	 */
	private int id ;
	private String patientNo ;
	private String doctorNo ;
	private String doctorName ;
	private String showName ;
	/**
	 * Times are kept as raw strings; nothing here parses or checks their format, so comparing or
	 * sorting them depends on the text the producer wrote.
	 */
	private String startTime ;
	private String endTime ;
	private String registrationNo ;
	private String registrationCategory ;
	private String registrationType ;
	/**
	 * Money values are doubles, so sums of several amounts can carry binary rounding error; no
	 * rounding is applied in this class.
	 */
	private double amount ;
	private String operator ;
	private String registrationTime ;
	/**
	 * The four cancel fields are independent strings; the bean does not link cancelMark to whether
	 * cancelTime or cancelCause is filled.
	 */
	private String cancelMark ;
	private String cancelOperator ;
	private String cancelTime ;
	private String cancelCause ;
	private String seeDoctorStatus ;
	/**
	 * queueSeq and registrationSeq are ints and read as 0 when never set.
	 */
	private int queueSeq ;
	private int registrationSeq ;
	private String dept ;
	private String pay ;
	private String numberStatus ;
	private String paySeq ;
	/**
	 * seeDoctorTime and seeDoctorShortTime are stored separately; setting one never updates the
	 * other, so each must be filled on its own.
	 */
	private String seeDoctorTime;
	private String orderNo ; //订单号
	private double originAmount ; //原始金额
	private int printcount ; //打印次数
	private String sortTime ;
	private String paytime ;
	private String seeDoctorShortTime;
	private String patientName;
	private double refundAmount;//退款：金额
	private String securitycode;
	private String flag;
	private double makeCardAmount;


	private String visitShift;
	/**
	 * directId is a double while orgId is an int; a caller that needs a whole-number id must
	 * convert the value from getDirectId itself.
	 */
	private double directId;
	private int orgId;
	private String orgName;
	private int deptCategory;
	private String originStatus;
	private String recommendDoctor;
	/**
	 * discount is stored next to amount and originAmount, but no method here derives any one of
	 * them from the others.
	 */
	private double discount;
	private String discountendtime;
	private String recommendDoctorPhoto;//推荐人头像
	private String doctorPhoto;//来诊医生头像
	private String recommendDoctorName;//推荐医生名字


	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPatientNo() {
		return patientNo;
	}


	public void setPatientNo(String patientNo) {
		this.patientNo = patientNo;
	}


	public String getDoctorNo() {
		return doctorNo;
	}


	public void setDoctorNo(String doctorNo) {
		this.doctorNo = doctorNo;
	}


	public String getDoctorName() {
		return doctorName;
	}


	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}


	public String getRegistrationCategory() {
		return registrationCategory;
	}


	public void setRegistrationCategory(String registrationCategory) {
		this.registrationCategory = registrationCategory;
	}
	
	

	public String getSeeDoctorTime() {
		return seeDoctorTime;
	}

	public void setSeeDoctorTime(String seeDoctorTime) {
		this.seeDoctorTime = seeDoctorTime;
	}

	public String getVisitShift() {
		return visitShift;
	}

	public void setVisitShift(String visitShift) {
		this.visitShift = visitShift;
	}

	public String getShowName() {
		return showName;
	}


	public void setShowName(String showName) {
		this.showName = showName;
	}


	public String getStartTime() {
		return startTime;
	}


	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}


	public String getEndTime() {
		return endTime;
	}


	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}


	public String getRegistrationNo() {
		return registrationNo;
	}


	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}


	public String getRegistrationType() {
		return registrationType;
	}


	public void setRegistrationType(String registrationType) {
		this.registrationType = registrationType;
	}


	public double getAmount() {
		return amount;
	}


	public void setAmount(double amount) {
		this.amount = amount;
	}


	public String getOperator() {
		return operator;
	}


	public void setOperator(String operator) {
		this.operator = operator;
	}


	public String getRegistrationTime() {
		return registrationTime;
	}


	public void setRegistrationTime(String registrationTime) {
		this.registrationTime = registrationTime;
	}


	public String getCancelMark() {
		return cancelMark;
	}


	public void setCancelMark(String cancelMark) {
		this.cancelMark = cancelMark;
	}


	public String getCancelOperator() {
		return cancelOperator;
	}


	public void setCancelOperator(String cancelOperator) {
		this.cancelOperator = cancelOperator;
	}


	public String getCancelTime() {
		return cancelTime;
	}


	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}


	public String getCancelCause() {
		return cancelCause;
	}


	public void setCancelCause(String cancelCause) {
		this.cancelCause = cancelCause;
	}


	public String getSeeDoctorStatus() {
		return seeDoctorStatus;
	}


	public void setSeeDoctorStatus(String seeDoctorStatus) {
		this.seeDoctorStatus = seeDoctorStatus;
	}




	public int getQueueSeq() {
		return queueSeq;
	}

	public void setQueueSeq(int queueSeq) {
		this.queueSeq = queueSeq;
	}

	public String getSeeDoctorShortTime() {
		return seeDoctorShortTime;
	}

	public void setSeeDoctorShortTime(String seeDoctorShortTime) {
		this.seeDoctorShortTime = seeDoctorShortTime;
	}

	public int getRegistrationSeq() {
		return registrationSeq;
	}


	public void setRegistrationSeq(int registrationSeq) {
		this.registrationSeq = registrationSeq;
	}


	public String getDept() {
		return dept;
	}


	public void setDept(String dept) {
		this.dept = dept;
	}


	public String getPay() {
		return pay;
	}


	public void setPay(String pay) {
		this.pay = pay;
	}


	public String getNumberStatus() {
		return numberStatus;
	}


	public void setNumberStatus(String numberStatus) {
		this.numberStatus = numberStatus;
	}


	public String getPaySeq() {
		return paySeq;
	}


	public void setPaySeq(String paySeq) {
		this.paySeq = paySeq;
	}

	public String getSortTime() {
		return sortTime;
	}
	public void setSortTime(String sortTime) {
		this.sortTime = sortTime;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public double getOriginAmount() {
		return originAmount;
	}
	/**
	 * Stores the value exactly as given; negative or NaN amounts are accepted unchanged.
	 */
	public void setOriginAmount(double originAmount) {
		
		this.originAmount = originAmount;
		
	}


	public int getPrintcount() {
		return printcount;
	}
	public void setPrintcount(int printcount) {
		this.printcount = printcount;
	}
	public String getPaytime() {
		return paytime;
	}
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public double getRefundAmount() {
		return refundAmount;
	}


	/**
	 * The refund is held independently of amount, and nothing here checks that it stays within
	 * what was paid.
	 */
	public void setRefundAmount(double refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getSecuritycode() {
		return securitycode;
	}


	public void setSecuritycode(String securitycode) {
		this.securitycode = securitycode;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}



	public double getMakeCardAmount() {
		return makeCardAmount;
	}



	public void setMakeCardAmount(double makeCardAmount) {
		this.makeCardAmount = makeCardAmount;
	}



	public double getDirectId() {
		return directId;
	}



	/**
	 * Any double, including a fractional one, is accepted, because directId is not restricted to
	 * whole numbers.
	 */
	public void setDirectId(double directId) {
		this.directId = directId;
	}



	public int getOrgId() {
		return orgId;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public int getDeptCategory() {
		return deptCategory;
	}

	public void setDeptCategory(int deptCategory) {
		this.deptCategory = deptCategory;
	}

	public String getOriginStatus() {
		return originStatus;
	}

	public void setOriginStatus(String originStatus) {
		this.originStatus = originStatus;
	}

	public String getRecommendDoctor() {
		return recommendDoctor;
	}

	public void setRecommendDoctor(String recommendDoctor) {
		this.recommendDoctor = recommendDoctor;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getDiscountendtime() {
		return discountendtime;
	}

	public void setDiscountendtime(String discountendtime) {
		this.discountendtime = discountendtime;
	}

	public String getRecommendDoctorPhoto() {
		return recommendDoctorPhoto;
	}

	public void setRecommendDoctorPhoto(String recommendDoctorPhoto) {
		this.recommendDoctorPhoto = recommendDoctorPhoto;
	}

	public String getDoctorPhoto() {
		return doctorPhoto;
	}

	public void setDoctorPhoto(String doctorPhoto) {
		this.doctorPhoto = doctorPhoto;
	}

	public String getRecommendDoctorName() {
		return recommendDoctorName;
	}

	public void setRecommendDoctorName(String recommendDoctorName) {
		this.recommendDoctorName = recommendDoctorName;
	}
}

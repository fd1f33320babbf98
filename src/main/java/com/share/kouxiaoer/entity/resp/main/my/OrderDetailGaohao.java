/*
 * Holds one large detail record in fifty-six public fields, each with exactly one plain getter and
 * one plain setter, so direct access and accessors are interchangeable. Related values are spread
 * across separate fields, such as several amounts, several statuses, code/name pairs and many time
 * strings. None of them is derived from another here. Unset strings are null and unset ints are 0.
 * No accessor validates, converts or copies a value.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class OrderDetailGaohao {

    /**
     * amount, discount, makeCardAmount, orderAmount, originAmount and refundAmount are all
     * strings, and none is computed from the others. Setting refundAmount, for example, leaves
     * orderAmount and amount unchanged unless a caller updates them too.
     */
    public String      amount    ;
    /**
     * The cancel fields (cause, mark, operator, operator name, time) are independent strings.
     * Filling them does not alter orderStatus or any other status field.
     */
    public String      cancelCause ;
    public String      cancelMark  ;
    public String      cancelOperator;
    public String      cancelOperatorName;
    public String      cancelTime  ;
    /**
     * dept and deptName are a separate code and name, and deptCategory is an int that reads as 0
     * when never set.
     */
    public String      dept        ;
    public int         deptCategory;
    public String      deptName    ;
    public String      discount    ;
    public String      doctorName  ;
    public String      doctorNo    ;
    public String      doctorPhoto ;
    /**
     * endTime, expTime, startTime, paytime, registrationTime, seeDoctorTime and seeDoctorShortTime
     * are unparsed strings, so ordering or comparing times needs parsing by the caller.
     */
    public String      endTime     ;
    public String      expTime     ;
    public String      flag        ;
    public String      id          ;
    /**
     * key and value are two plain string fields and carry no map behaviour here.
     */
    public String      key         ;
    public String      makeCardAmount;
    public String      name        ;
    public String      numberStatus;
    /**
     * operator and operatorName form one code/name pair, separate from cancelOperator and
     * cancelOperatorName. Each pair is kept in step only by whoever sets it.
     */
    public String      operator    ;
    public String      operatorName;
    public String      orderAmount;
    public String      orderNo     ;
    /**
     * orderStatus is an int, while originStatus, numberStatus and seeDoctorStatus are strings. The
     * int is compared by value; the strings need equals and may be null.
     */
    public int         orderStatus;
    /**
     * orgId is an int here and defaults to 0, whereas OrderDetailJiancha stores orgId as a string.
     * Moving the value between the two classes needs a conversion.
     */
    public int         orgId   ;
    public String      orgName ;
    public String      originAmount;
    public String      originStatus;
    public String      patientName;
    public String      patientNo;
    /**
     * pay is a string in this class but a boolean in OrderDetailLiliao, so the two cannot be
     * assigned to each other directly.
     */
    public String      pay;
    public String      paySeq  ;
    /**
     * payType is an int that reads as 0 when never set.
     */
    public int         payType ;
    public String      paytime ;
    /**
     * printcount is a plain int. Nothing here increments it; setPrintcount replaces the value
     * outright.
     */
    public int         printcount;
    /**
     * queueSeq is a string, while registrationSeq further down is an int, so the two sequence
     * values are compared in different ways.
     */
    public String      queueSeq;
    /**
     * The recommendDoctor trio mirrors doctorNo, doctorName and doctorPhoto as a second,
     * independent set of code, name and photo strings.
     */
    public String      recommendDoctor;
    public String      recommendDoctorName;
    public String      recommendDoctorPhoto;
    public String      refundAmount;
    /**
     * registrationCategory, registrationNo and registrationType are independent strings with no
     * link to registrationSeq.
     */
    public String      registrationCategory;
    public String      registrationNo;
    public int         registrationSeq;
    public String      registrationTime;
    public String      registrationType;
    public String      remark;
    /**
     * The name ends in a lower-case "code", giving accessors getSecuritycode/setSecuritycode.
     * OrderDetailLiliao spells it securityCode, so the property names differ between the two
     * classes.
     */
    public String      securitycode;
    public String      seeDoctorShortTime;
    public String      seeDoctorStatus;
    public String      seeDoctorTime;
    /**
     * showName is kept apart from name, and neither is filled from the other.
     */
    public String      showName;
    public String      startTime;
    public String      value;
    /**
     * visitShift is a plain string, last of the fields, and is not checked against any time field.
     */
    public String      visitShift;

    public String getAmount() {
        return amount;
    }

    public String getCancelCause() {
        return cancelCause;
    }

    public String getCancelMark() {
        return cancelMark;
    }

    public String getCancelOperator() {
        return cancelOperator;
    }

    public String getCancelOperatorName() {
        return cancelOperatorName;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getDept() {
        return dept;
    }

    public int getDeptCategory() {
        return deptCategory;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpTime() {
        return expTime;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getMakeCardAmount() {
        return makeCardAmount;
    }

    public String getName() {
        return name;
    }

    public String getNumberStatus() {
        return numberStatus;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public String getOriginStatus() {
        return originStatus;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPay() {
        return pay;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * The lower-case "t" in paytime carries into the accessor name, so the bean property is
     * "paytime", not "payTime".
     */
    public String getPaytime() {
        return paytime;
    }

    public int getPrintcount() {
        return printcount;
    }

    public String getQueueSeq() {
        return queueSeq;
    }

    public String getRecommendDoctor() {
        return recommendDoctor;
    }

    public String getRecommendDoctorName() {
        return recommendDoctorName;
    }

    public String getRecommendDoctorPhoto() {
        return recommendDoctorPhoto;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRegistrationCategory() {
        return registrationCategory;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    /**
     * Returns an int, so an unset sequence reads as 0.
     */
    public int getRegistrationSeq() {
        return registrationSeq;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecuritycode() {
        return securitycode;
    }

    public String getSeeDoctorShortTime() {
        return seeDoctorShortTime;
    }

    public String getSeeDoctorStatus() {
        return seeDoctorStatus;
    }

    public String getSeeDoctorTime() {
        return seeDoctorTime;
    }

    public String getShowName() {
        return showName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getValue() {
        return value;
    }

    public String getVisitShift() {
        return visitShift;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    public void setCancelMark(String cancelMark) {
        this.cancelMark = cancelMark;
    }

    public void setCancelOperator(String cancelOperator) {
        this.cancelOperator = cancelOperator;
    }

    public void setCancelOperatorName(String cancelOperatorName) {
        this.cancelOperatorName = cancelOperatorName;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDeptCategory(int deptCategory) {
        this.deptCategory = deptCategory;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMakeCardAmount(String makeCardAmount) {
        this.makeCardAmount = makeCardAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberStatus(String numberStatus) {
        this.numberStatus = numberStatus;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public void setOriginStatus(String originStatus) {
        this.originStatus = originStatus;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPaySeq(String paySeq) {
        this.paySeq = paySeq;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPrintcount(int printcount) {
        this.printcount = printcount;
    }

    public void setQueueSeq(String queueSeq) {
        this.queueSeq = queueSeq;
    }

    public void setRecommendDoctor(String recommendDoctor) {
        this.recommendDoctor = recommendDoctor;
    }

    public void setRecommendDoctorName(String recommendDoctorName) {
        this.recommendDoctorName = recommendDoctorName;
    }

    public void setRecommendDoctorPhoto(String recommendDoctorPhoto) {
        this.recommendDoctorPhoto = recommendDoctorPhoto;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRegistrationCategory(String registrationCategory) {
        this.registrationCategory = registrationCategory;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setRegistrationSeq(int registrationSeq) {
        this.registrationSeq = registrationSeq;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecuritycode(String securitycode) {
        this.securitycode = securitycode;
    }

    public void setSeeDoctorShortTime(String seeDoctorShortTime) {
        this.seeDoctorShortTime = seeDoctorShortTime;
    }

    public void setSeeDoctorStatus(String seeDoctorStatus) {
        this.seeDoctorStatus = seeDoctorStatus;
    }

    public void setSeeDoctorTime(String seeDoctorTime) {
        this.seeDoctorTime = seeDoctorTime;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisitShift(String visitShift) {
        this.visitShift = visitShift;
    }
}

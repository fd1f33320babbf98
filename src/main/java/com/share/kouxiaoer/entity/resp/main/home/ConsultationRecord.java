/*
 * Holds one consultation order as plain data: the parties' IDs and names, the order number, state
 * codes, payment and template identifiers, an optional evaluation, and two fields marked as local
 * additions. Every field is public, and each getter or setter only reads or assigns its field;
 * nothing validates, converts or links one field to another. Unlike the constitution classes it is
 * not Parcelable, so it cannot go into a Parcel as it stands.
 */
package com.share.kouxiaoer.entity.resp.main.home;

/**
 * 功能描述：会诊订单数据实体
 */

public class ConsultationRecord {
    public String assistantID;//助手ID
    public String assistantName;//String 助手名字
    public String createTime;//String 申请时间
    /**
     * diagnosticDoctorId, doctorID and doctorId are three independent fields with their own
     * accessors; setting one leaves the others unchanged.
     */
    public String diagnosticDoctorId;//Doctor id
    public String doctorID;//String 医生ID
    /**
     * Differs from doctorID only by letter case; getDoctorId and getDoctorID return different
     * values.
     */
    public String doctorId;//DoctorID
    public String doctorName;//String 医生名字

    public String id;//主键
    public String imID;//String IMID
    public String orderNo;//String 申请单号
    /**
     * orderState and status are separate int codes; both read 0 when never set, so 0 cannot be
     * told apart from a missing value.
     */
    public int orderState;//申请单状态
    public String patientImid;//String 患者IMID
    public String patientName;//String 患者名字
    public String patientNo;//String 患者单号
    public String payid;//交易流水号
    public String templId;//String 模板号
    public int status;//int 订单状态
    /**
     * Also an int code that reads 0 when unset; no values are defined or checked here.
     */
    public int type;//int 会诊类型


    /**
     * Boxed Float, so null means no evaluation and is distinct from 0.0. Unboxing a null value
     * into a float throws NullPointerException.
     */
    public Float evaluationScore;//float
    public String evaluationSuggest;//String


    //本地添加数据
    public boolean localRedDot;//是否显示红点
    /**
     * Starts at 0; only setLocalAppraiseStatus changes it.
     */
    public int localAppraiseStatus;//本地显示用户的倒数第二次评价

    //------------------getter-----------
    public int getLocalAppraiseStatus() {
        return localAppraiseStatus;
    }

    public String getAssistantID() {
        return assistantID;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Float getEvaluationScore() {
        return evaluationScore;
    }

    public String getEvaluationSuggest() {
        return evaluationSuggest;
    }

    public String getId() {
        return id;
    }

    public String getImID() {
        return imID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPatientImid() {
        return patientImid;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPayid() {
        return payid;
    }

    public int getStatus() {
        return status;
    }


    public String getDiagnosticDoctorId() {
        return diagnosticDoctorId;
    }

    /**
     * Returns the upper-case-named field, not doctorId.
     */
    public String getDoctorID() {
        return doctorID;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getTemplId() {
        return templId;
    }

    public int getType() {
        return type;
    }

    public boolean isLocalRedDot() {
        return localRedDot;
    }

    //--------------setter---------------
    public void setDiagnosticDoctorId(String diagnosticDoctorId) {
        this.diagnosticDoctorId = diagnosticDoctorId;
    }

    public void setAssistantID(String assistantID) {
        this.assistantID = assistantID;
    }

    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts null, which clears the evaluation score.
     */
    public void setEvaluationScore(Float evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public void setEvaluationSuggest(String evaluationSuggest) {
        this.evaluationSuggest = evaluationSuggest;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }


    public void setLocalAppraiseStatus(int localAppraiseStatus) {
        this.localAppraiseStatus = localAppraiseStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPatientImid(String patientImid) {
        this.patientImid = patientImid;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    /**
     * Assigns only doctorId; doctorID and diagnosticDoctorId keep their values.
     */
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setLocalRedDot(boolean localRedDot) {
        this.localRedDot = localRedDot;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setTemplId(String templId) {
        this.templId = templId;
    }

    public void setType(int type) {
        this.type = type;
    }


}

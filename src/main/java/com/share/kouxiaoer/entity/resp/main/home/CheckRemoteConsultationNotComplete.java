/*
 * Carries one record for a remote consultation that is not yet complete: doctor and patient names
 * and ids, IM ids, an order number with its state, a template id and content text. All fields are
 * public and have matching getters and setters. No method does more than read or write its own
 * field, so nothing here validates or links the values.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class CheckRemoteConsultationNotComplete {
    public String content;
    public String createTime;
    public String diagnosticDoctorId;
    /**
     * doctorID and doctorId are two separate fields whose names differ only in case. A value
     * written to one never appears in the other, so a reader must check which one the incoming
     * data actually fills.
     */
    public String doctorID;
    public String doctorId;
    public String doctorName;
    public String id;
    /**
     * imid and patientImid are independent strings; neither is copied into the other here.
     */
    public String imid;
    public String orderNo;
    /**
     * orderState, status and type are plain ints with no constants or range checks, so any value
     * is kept, and 0 stays when a field is never set.
     */
    public int orderState;
    public String patientImid;
    public String patientName;
    public String patientNo;
    public int status;
    public String templId;
    public int type;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiagnosticDoctorId() {
        return diagnosticDoctorId;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
    }

    public String getImid() {
        return imid;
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

    public int getStatus() {
        return status;
    }

    public String getTemplId() {
        return templId;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiagnosticDoctorId(String diagnosticDoctorId) {
        this.diagnosticDoctorId = diagnosticDoctorId;
    }

    /**
     * Writes only the upper-case doctorID field; doctorId keeps its own value.
     */
    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    /**
     * Writes only the lower-case doctorId field; doctorID keeps its own value.
     */
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImid(String imid) {
        this.imid = imid;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplId(String templId) {
        this.templId = templId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

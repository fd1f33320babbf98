/*
 * Holds one consultation record as fifteen public String fields, with getters and setters that
 * store and return values unchanged, and turns itself into a ConsultationRecordNew with copyTo.
 * copyTo copies all fifteen fields one by one across two naming schemes: createDate goes to
 * createtime, modifyTime to modifytime, and each mixed-case ID field to an all-lowercase setter.
 */
package com.share.kouxiaoer.model;

public class ConsultRecord {

    /**
     * Fields are public, so readers may bypass the getters. A null in any field is carried through
     * as null by copyTo.
     */
    public String assistantID;
    public String assistantName;
    public String content;
    public String createDate;
    public String diagnosticDoctorID;
    public String doctorID;
    public String doctorName;
    public String id;
    public String imid;
    public String modifyTime;
    public String patientName;
    public String patientNo;
    public String status;
    public String totalPrice;
    public String type;

    public String getAssistantID() {
        return assistantID;
    }

    public void setAssistantID(String assistantID) {
        this.assistantID = assistantID;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDiagnosticDoctorID() {
        return diagnosticDoctorID;
    }

    public void setDiagnosticDoctorID(String diagnosticDoctorID) {
        this.diagnosticDoctorID = diagnosticDoctorID;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImid() {
        return imid;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The record in the older screens' form, as the chat screens take it under "cr". */
    public ConsultationRecordNew copyTo() {
        // A new object on each call, so later setter calls on this record do not change a copy
        // made earlier.
        ConsultationRecordNew record = new ConsultationRecordNew();
        record.setId(id);
        // Target names are lowercase: modifyTime becomes setModifytime.
        record.setModifytime(modifyTime);
        record.setImid(imid);
        // createDate maps to createtime, because the target says "time" where this class says
        // "Date".
        record.setCreatetime(createDate);
        record.setPatientno(patientNo);
        record.setPatientname(patientName);
        record.setStatus(status);
        record.setContent(content);
        // Amounts and status pass through as the same Strings, with no parsing in the copy.
        record.setTotalprice(totalPrice);
        record.setType(type);
        record.setDoctorname(doctorName);
        // Mixed-case IDs map to lowercase setters: assistantID to setAssistantid, doctorID to
        // setDoctorid, diagnosticDoctorID to setDiagnosticdoctorid. A new field needs its matching
        // setter here, or the copy silently leaves it unset.
        record.setAssistantid(assistantID);
        record.setDoctorid(doctorID);
        record.setDiagnosticdoctorid(diagnosticDoctorID);
        record.setAssistantname(assistantName);
        return record;
    }
}

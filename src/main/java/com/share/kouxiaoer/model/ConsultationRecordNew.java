/*
 * Carries one consultation record as plain String fields, filled through its setters and read back
 * through its getters, with no logic or checks, so any field never set stays null. Because the
 * class is Serializable and every field is a String, a whole record can go through Java
 * serialization. No serialVersionUID is declared, so Java computes one from the class layout;
 * adding, removing or renaming a field changes it, and copies serialized before the change can no
 * longer be read.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

/**
 * A consultation record of the older screens (/Service/ConsultationRecord.ashx rows); handed to the
 * chat screens as the "cr" extra.
 */
public class ConsultationRecordNew implements Serializable {
    /**
     * Every field is a String, including the prices, the times and the status and type codes, so
     * callers compare or parse the text themselves.
     */
    private String id;
    /**
     * modifytime, patientno, msgid, files, totalprice, assistantid, _rownumber and assistantname
     * have setters but no getters in this class. Their values leave the object only through
     * serialization or reflection.
     */
    private String modifytime;
    private String imid;
    private String createtime;
    private String patientno;
    private String patientname;
    private String status;
    private String msgid;
    private String content;
    private String files;
    /**
     * timeoutprice, totalprice and endofprice are amounts kept as text. Any arithmetic on them
     * needs a parse first, and that parse fails on a null or non-numeric value.
     */
    private String timeoutprice;
    private String totalprice;
    private String timeouttime;
    private String endoftime;
    private String endofprice;
    private String totaltime;
    private String type;
    private String doctorname;
    private String assistantid;
    private String _rownumber;
    private String doctorid;
    private String diagnosticdoctorid;
    private String assistantname;
    /**
     * outTimeText has a getter but no setter, and nothing in this class assigns it. It reads null
     * unless the private field is filled by reflection.
     */
    private String outTimeText;

    public String getId() {
        return id;
    }

    /**
     * Each setter stores the value as given, with no trimming or validation, and passing null
     * clears the field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getImid() {
        return imid;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setPatientno(String patientno) {
        this.patientno = patientno;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getTimeoutprice() {
        return timeoutprice;
    }

    public void setTimeoutprice(String timeoutprice) {
        this.timeoutprice = timeoutprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getTimeouttime() {
        return timeouttime;
    }

    public void setTimeouttime(String timeouttime) {
        this.timeouttime = timeouttime;
    }

    public String getEndoftime() {
        return endoftime;
    }

    public void setEndoftime(String endoftime) {
        this.endoftime = endoftime;
    }

    public String getEndofprice() {
        return endofprice;
    }

    public void setEndofprice(String endofprice) {
        this.endofprice = endofprice;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public void setAssistantid(String assistantid) {
        this.assistantid = assistantid;
    }

    public void set_rownumber(String _rownumber) {
        this._rownumber = _rownumber;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getDiagnosticdoctorid() {
        return diagnosticdoctorid;
    }

    public void setDiagnosticdoctorid(String diagnosticdoctorid) {
        this.diagnosticdoctorid = diagnosticdoctorid;
    }

    public void setAssistantname(String assistantname) {
        this.assistantname = assistantname;
    }

    public String getOutTimeText() {
        return outTimeText;
    }
}

/*
 * Bean of nine public String fields for one doctor entry, including an IM id, a head picture and a
 * template id, with getters and setters that store and return each value unchanged. Nothing is
 * checked or converted, so a null or empty value stays as it came in.
 */
package com.share.kouxiaoer.model;

public class ConsultDoctorNew {

    public String companyId;
    /**
     * Held apart from doctorId; nothing here relates the two.
     */
    public String diagnosticDoctorId;
    public String doctorId;
    public String doctorName;
    public String groupname;
    public String headPicture;
    /**
     * Field and accessors keep the mixed-case spelling imID, as in getImID and setImID.
     */
    public String imID;
    public String info;
    public String templateId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDiagnosticDoctorId() {
        return diagnosticDoctorId;
    }

    public void setDiagnosticDoctorId(String diagnosticDoctorId) {
        this.diagnosticDoctorId = diagnosticDoctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getImID() {
        return imID;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}

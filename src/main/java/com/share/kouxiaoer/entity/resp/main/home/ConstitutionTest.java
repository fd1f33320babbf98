/*
 * Holds one constitution test result: an id, the patient it belongs to, an HTML string and an int
 * status, all public with plain getters and setters.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class ConstitutionTest {
    public String id;
    public ConstitutionTestPatient patient;
    /**
     * Kept as one raw string; this class neither parses nor escapes it.
     */
    public String html;
    /**
     * Plain int with no named values here; it is 0 until set.
     */
    public int status;

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public ConstitutionTestPatient getPatient() {
        return patient;
    }

    public int getStatus() {
        return status;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatient(ConstitutionTestPatient patient) {
        this.patient = patient;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

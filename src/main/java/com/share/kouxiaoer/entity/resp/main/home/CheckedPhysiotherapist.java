/*
 * Pairs a wait time in whole minutes with a PhysiotherapistYuYue booking record. A static nested
 * YuyueBean type declares a separate flat record with organisation, patient, recipel, fy code and
 * name, time strings and status fields. Every member is a public field with a plain getter and
 * setter, and no method computes or checks anything.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class CheckedPhysiotherapist {

    /**
     * A whole number of minutes held in an int, so fractions are not kept. Nothing stops a
     * negative value.
     */
    public int waitMinute;
    /**
     * The typed field is PhysiotherapistYuYue; it is set and read only through this field and its
     * accessors.
     */
    public PhysiotherapistYuYue yuyue;

    public int getWaitMinute() {
        return waitMinute;
    }

    public PhysiotherapistYuYue getYuyue() {
        return yuyue;
    }

    public void setWaitMinute(int waitMinute) {
        this.waitMinute = waitMinute;
    }

    public void setYuyue(PhysiotherapistYuYue yuyue) {
        this.yuyue = yuyue;
    }

    /**
     * Static, so an instance can be created without an enclosing CheckedPhysiotherapist. All its
     * fields are public and start at Java defaults: null strings and 0 ints.
     */
    public static class YuyueBean {

        /**
         * orgId is an int while patientId and id are strings, so the ids cannot be compared
         * without converting one of them.
         */
        public int orgId;
        public String orgName;
        public String patientId;
        public String id;
        public String recipelNo;
        public String fyCode;
        public String fyName;
        /**
         * time, selfTime and createTime are kept as raw strings. No parsing or ordering is done
         * here, so their format is whatever the caller stores.
         */
        public String time;
        public String selfTime;
        public String czy;
        /**
         * selfType and status are plain ints with no named values or checks in this class.
         */
        public int selfType;
        public String createTime;
        public int status;
        public String patientName;

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getId() {
            return id;
        }

        public String getRecipelNo() {
            return recipelNo;
        }

        public String getFyCode() {
            return fyCode;
        }

        public String getFyName() {
            return fyName;
        }

        public String getTime() {
            return time;
        }

        public String getSelfTime() {
            return selfTime;
        }

        public String getCzy() {
            return czy;
        }

        public int getSelfType() {
            return selfType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRecipelNo(String recipelNo) {
            this.recipelNo = recipelNo;
        }

        public void setFyCode(String fyCode) {
            this.fyCode = fyCode;
        }

        public void setFyName(String fyName) {
            this.fyName = fyName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSelfTime(String selfTime) {
            this.selfTime = selfTime;
        }

        public void setCzy(String czy) {
            this.czy = czy;
        }

        public void setSelfType(int selfType) {
            this.selfType = selfType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }
    }
}

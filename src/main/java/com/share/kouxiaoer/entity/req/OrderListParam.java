/*
 * Holds paging ints current and size plus string fields status, typeList, referer, userId and
 * patientNos, all on top of Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class OrderListParam extends Req {

    public int current;
    public String referer;
    public int size;
    public String status;
    /**
     * typeList is a single string, not a list, so the class itself never splits or joins multiple
     * values.
     */
    public String typeList;
    public String userId;
    /**
     * patientNos has a setter but no getter, so reading it back means using the public field.
     */
    public String patientNos;

    public void setPatientNos(String patientNos) {
        this.patientNos = patientNos;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeList() {
        return typeList;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

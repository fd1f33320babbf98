/*
 * Carries a doctor number and an int type; type is 0 when unset, and no values for it are defined
 * here.
 */
package com.share.kouxiaoer.entity.req;

public class WorkingHoursAndOnlineParam extends Req {

    public String doctorNo;

    public int type;

    public String getDoctorNo() {
        return doctorNo;
    }

    public int getType() {
        return type;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setType(int type) {
        this.type = type;
    }

}

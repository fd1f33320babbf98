/*
 * Identifies a doctor by a doctorNo string, sent together with the code field it inherits from
 * Req.
 */
package com.share.kouxiaoer.entity.req;

public class GetDoctorSchedulingDetailParam extends Req {

    public String doctorNo;

    public String getDoctorNo() {
        return doctorNo;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }
}

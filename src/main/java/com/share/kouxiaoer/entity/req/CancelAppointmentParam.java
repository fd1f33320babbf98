/*
 * id can be set through setId or the public field, but there is no getter.
 */
package com.share.kouxiaoer.entity.req;

public class CancelAppointmentParam extends Req {

    public String id;

    public void setId(String id) {
        this.id = id;
    }
}

package com.share.kouxiaoer.entity.req;

public class CancelAppointmentParam extends Req {

}

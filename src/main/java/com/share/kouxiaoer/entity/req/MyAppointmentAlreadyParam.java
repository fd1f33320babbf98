package com.share.kouxiaoer.entity.req;

public class MyAppointmentAlreadyParam extends Req {

}

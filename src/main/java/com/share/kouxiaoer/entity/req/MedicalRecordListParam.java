package com.share.kouxiaoer.entity.req;

public class MedicalRecordListParam extends Req {

}

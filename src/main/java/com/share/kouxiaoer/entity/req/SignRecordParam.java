package com.share.kouxiaoer.entity.req;

public class SignRecordParam extends Req {

}

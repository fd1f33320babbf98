package com.share.kouxiaoer.entity.req;

public class ConstitutionTestRecordParam extends Req {

}

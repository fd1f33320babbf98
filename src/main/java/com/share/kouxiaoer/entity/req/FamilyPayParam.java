package com.share.kouxiaoer.entity.req;

public class FamilyPayParam extends Req {

}

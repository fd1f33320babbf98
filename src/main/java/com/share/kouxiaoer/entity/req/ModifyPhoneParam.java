package com.share.kouxiaoer.entity.req;

public class ModifyPhoneParam extends Req {

}

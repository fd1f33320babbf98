package com.share.kouxiaoer.entity.req;

public class ModifyPwdParam extends Req {

}

package com.share.kouxiaoer.entity.req;

public class ConditionConfirmParam extends Req {

}

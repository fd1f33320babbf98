package com.share.kouxiaoer.entity.req;

public class PayResultParam extends Req {

}

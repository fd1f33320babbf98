package com.share.kouxiaoer.entity.req;

public class CreateAlipayOrderParam extends Req {

}

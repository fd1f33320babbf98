package com.share.kouxiaoer.entity.req;

public class CreateWXPayOrderParam extends Req {

}

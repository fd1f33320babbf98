package com.share.kouxiaoer.entity.req;

public class UnBindThreeLoginParam extends Req {

}

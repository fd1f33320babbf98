package com.share.kouxiaoer.entity.req;

public class ConstitutionResultParam extends Req {

}

package com.share.kouxiaoer.entity.req;

public class FamilyPackageExpireParam extends Req {

}

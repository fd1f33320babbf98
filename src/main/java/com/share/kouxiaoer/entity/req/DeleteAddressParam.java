package com.share.kouxiaoer.entity.req;

public class DeleteAddressParam extends Req {

}

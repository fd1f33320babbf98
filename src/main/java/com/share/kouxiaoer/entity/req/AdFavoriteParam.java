package com.share.kouxiaoer.entity.req;

public class AdFavoriteParam extends Req {

}

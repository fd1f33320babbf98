/*
 * Empty subclass of Req whose body matches GetShoppingMallInfo, so it carries only code.
 */
package com.share.kouxiaoer.entity.req;

public class GetShoppingMallInfoParam extends Req {

}

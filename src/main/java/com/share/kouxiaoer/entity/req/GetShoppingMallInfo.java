/*
 * Declares no members of its own, leaving only Req's inherited code field.
 */
package com.share.kouxiaoer.entity.req;

public class GetShoppingMallInfo extends Req {

}

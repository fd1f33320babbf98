/*
 * No fields of its own; everything it sends comes from Req.
 */
package com.share.kouxiaoer.entity.req;

public class AdInfoParam extends Req {

}

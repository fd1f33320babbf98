/*
 * No fields of its own; what it carries comes entirely from Req.
 */
package com.share.kouxiaoer.entity.req;

public class BannerParam extends Req {

}

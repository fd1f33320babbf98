/*
 * Adds nothing to Req, so only its code field is sent.
 */
package com.share.kouxiaoer.entity.req;

public class UnBindThreeLoginCheckParam extends Req {

}

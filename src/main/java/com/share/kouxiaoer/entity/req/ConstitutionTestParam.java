/*
 * No fields of its own; only what Req defines is sent.
 */
package com.share.kouxiaoer.entity.req;

public class ConstitutionTestParam extends Req {

}

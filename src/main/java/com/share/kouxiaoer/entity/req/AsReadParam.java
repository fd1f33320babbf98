/*
 * Empty subclass: it carries only what Req defines.
 */
package com.share.kouxiaoer.entity.req;

public class AsReadParam extends Req {

}

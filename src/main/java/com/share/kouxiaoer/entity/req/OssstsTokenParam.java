/*
 * Declares no members, so it sends just Req's inherited code.
 */
package com.share.kouxiaoer.entity.req;

public class OssstsTokenParam extends Req {

}

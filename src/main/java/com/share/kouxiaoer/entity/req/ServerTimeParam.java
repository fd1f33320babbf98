/*
 * Adds no fields, so it holds only what Req defines.
 */
package com.share.kouxiaoer.entity.req;

public class ServerTimeParam extends Req {

}

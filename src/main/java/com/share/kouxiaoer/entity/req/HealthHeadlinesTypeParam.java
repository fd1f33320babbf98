/*
 * Holds nothing beyond the inherited code field, so only that value sets it apart.
 */
package com.share.kouxiaoer.entity.req;

public class HealthHeadlinesTypeParam extends Req {

}

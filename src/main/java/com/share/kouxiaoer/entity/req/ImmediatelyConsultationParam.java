/*
 * Adds no fields to Req, so it transmits the code field and nothing else.
 */
package com.share.kouxiaoer.entity.req;

public class ImmediatelyConsultationParam extends Req {

}

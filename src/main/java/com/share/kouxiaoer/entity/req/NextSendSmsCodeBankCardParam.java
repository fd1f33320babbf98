/*
 * No fields of its own; only the inherited code field is carried.
 */
package com.share.kouxiaoer.entity.req;

public class NextSendSmsCodeBankCardParam extends Req {

}

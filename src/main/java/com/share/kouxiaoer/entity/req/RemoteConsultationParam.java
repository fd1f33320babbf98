/*
 * Empty body; instances carry only the code field defined in Req.
 */
package com.share.kouxiaoer.entity.req;

public class RemoteConsultationParam extends Req {

}

/*
 * Adds no fields, so an instance carries only the code inherited from Req.
 */
package com.share.kouxiaoer.entity.req;

public class GetDoctorListAllParam extends Req {

}

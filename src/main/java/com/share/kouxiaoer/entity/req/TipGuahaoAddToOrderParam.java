/*
 * Carries the registration id to add to an order; it stays null until set.
 */
package com.share.kouxiaoer.entity.req;

public class TipGuahaoAddToOrderParam extends Req {

	public String registrationId;

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

}

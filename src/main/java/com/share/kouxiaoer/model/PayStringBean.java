/*
 * Carries a single WXOrderPayInfoBeannew under the field name sign and has no logic of its own.
 */
package com.share.kouxiaoer.model;

public class PayStringBean {
	private WXOrderPayInfoBeannew  sign;

	public WXOrderPayInfoBeannew getSign() {
		return sign;
	}

	public void setSign(WXOrderPayInfoBeannew sign) {
		this.sign = sign;
	}
}

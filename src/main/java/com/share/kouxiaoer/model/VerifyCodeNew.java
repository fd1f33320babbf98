package com.share.kouxiaoer.model;

/**
 * The SMS code the server sent (reply of app.sms).
 */
public class VerifyCodeNew {
	private String securityCode;

	public String getSecurityCode() {
		return securityCode;
	}
}

/*
 * Holds a success flag, false until set, and a message string, with plain accessors.
 */
package com.share.kouxiaoer.model;

public class ImagePathBean {
	private boolean Success;
	private String Msg;

	public boolean isSuccess() {
		return Success;
	}

	public void setSuccess(boolean success) {
		Success = success;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

}

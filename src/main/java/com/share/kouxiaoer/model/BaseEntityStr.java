package com.share.kouxiaoer.model;

/**
 * Outer reply of the old service calls whose Success comes as a string: {"Success":"true","Msg":"..."}.
 */
public class BaseEntityStr {
	private String Success;
	private String Msg;

	public String getSuccess() {
		return Success;
	}

	public String getMsg() {
		return Msg;
	}

}

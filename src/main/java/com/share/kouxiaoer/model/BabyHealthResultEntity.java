package com.share.kouxiaoer.model;

/**
 * Reply of a submitted physique test: {"status":0,"msg":"..","data":{the scored test}}.
 */
public class BabyHealthResultEntity {
	private int status;
	private String msg;
	private BabyHealthBean data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public BabyHealthBean getData() {
		return data;
	}

}

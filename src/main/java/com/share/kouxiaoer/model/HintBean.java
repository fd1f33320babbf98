/*
 * Read-only holder, since keyvalue has a getter but no setter.
 */
package com.share.kouxiaoer.model;

/**
 * 一条提示：keyvalue 为提示内容（文字或 HTML）
 */
public class HintBean {

	private String keyvalue;

	public String getKeyvalue() {
		return keyvalue;
	}
}

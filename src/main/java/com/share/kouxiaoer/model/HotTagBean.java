package com.share.kouxiaoer.model;

/**
 * A news tag.
 */
public class HotTagBean {
	private String tagname;

	public String getTagname() {
		return tagname;
	}
}

package com.share.kouxiaoer.model;

/** One area of a BaseAddressEntity list; its name is what BaseAddressAdapter shows. */
public class BaseAddressBean {
	private String name;

	public String getName() {
		return name;
	}
}

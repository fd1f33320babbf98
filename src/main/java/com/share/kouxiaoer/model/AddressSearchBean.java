/*
 * Carries the inputs of an area search as plain strings: a keyword, the id of the area chosen one
 * level up, the name and name-plus-id fields, and a detailed address, each read and written
 * through a getter and setter with no checks.
 */
package com.share.kouxiaoer.model;

/**
 * 区域搜索对对象
 *
 */
public class AddressSearchBean {
	
	/**
	 * Constant 1, named as the last-stage marker; this class only defines it and never compares
	 * against it.
	 */
	public static final int IS_LAST_STAGE = 1;

	private String sys_dataclass_name;//名
	private String detailadd; //详细地址
	private String parentid;//选择上个地区的id 
	private String sys_dataclass_fullname;//名 +id
	private String keyword;//搜索的keyword
	
	
	
	public String getSys_dataclass_name() {
		return sys_dataclass_name;
	}
	public void setSys_dataclass_name(String sys_dataclass_name) {
		this.sys_dataclass_name = sys_dataclass_name;
	}
	public String getDetailadd() {
		return detailadd;
	}
	public void setDetailadd(String detailadd) {
		this.detailadd = detailadd;
	}
	public String getParentid() {
		return parentid;
	}
	public void setParentid(String parentid) {
		this.parentid = parentid;
	}
	public String getSys_dataclass_fullname() {
		return sys_dataclass_fullname;
	}
	public void setSys_dataclass_fullname(String sys_dataclass_fullname) {
		this.sys_dataclass_fullname = sys_dataclass_fullname;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	
}

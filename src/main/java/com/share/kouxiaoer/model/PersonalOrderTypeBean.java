package com.share.kouxiaoer.model;

/** One goods type of PersonalOrderType.ashx: its id opens the type's goods (ActPersonalOrder). */
public class PersonalOrderTypeBean {
	private String ID;
	private String Name;

	public String getID() {
		return ID;
	}

	public String getName() {
		return Name;
	}
}

package com.share.kouxiaoer.model;

/**
 * A hospital an activity can be joined at; selected marks the one chosen.
 */
public class HospitalBean {
	private String name;
	private boolean selected;

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

package com.share.kouxiaoer.model;

/**
 * One row of tag labels: a left and an optional right label.
 */
public class LabelModel {
	private String leftLabel;
	private String rightLabel;

	public String getLeftLabel() {
		return leftLabel;
	}

	public void setLeftLabel(String leftLabel) {
		this.leftLabel = leftLabel;
	}

	public String getRightLabel() {
		return rightLabel;
	}

	public void setRightLabel(String rightLabel) {
		this.rightLabel = rightLabel;
	}
}

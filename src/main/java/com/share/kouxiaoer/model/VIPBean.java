/*
 * Carries four String properties, each null until its setter runs, with a toString that prints all
 * four. It is Serializable under its own fixed serialVersionUID.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class VIPBean implements Serializable {
	/**
	 * Fixed at 103L; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 103L;
	private String gbf, card_lxmc, card_lx, months;

	public String getGbf() {
		return gbf;
	}

	public void setGbf(String gbf) {
		this.gbf = gbf;
	}

	public String getCard_lxmc() {
		return card_lxmc;
	}

	public void setCard_lxmc(String card_lxmc) {
		this.card_lxmc = card_lxmc;
	}

	public String getCard_lx() {
		return card_lx;
	}

	public void setCard_lx(String card_lx) {
		this.card_lx = card_lx;
	}

	public String getMonths() {
		return months;
	}

	public void setMonths(String months) {
		this.months = months;
	}

	@Override
	public String toString() {
		// Prints all four fields in declaration order, with any unset field shown as "null".
		return "VIPBean [gbf=" + gbf + ", card_lxmc=" + card_lxmc
				+ ", card_lx=" + card_lx + ", months=" + months + "]";
	}

}

/*
 * Wraps a single fee as a double, 0.0 until set.
 */
package com.share.kouxiaoer.bean;

public class TisaneFee {
	private double tisaneFee;

	public double getTisaneFee() {
		return tisaneFee;
	}

	public void setTisaneFee(double tisaneFee) {
		this.tisaneFee = tisaneFee;
	}
}

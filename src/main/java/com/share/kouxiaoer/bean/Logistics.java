/*
 * Holds one logistics record's carrier id, order number and fee in mutable fields, each behind a
 * plain getter and setter with no checks or conversion.
 */
package com.share.kouxiaoer.bean;

public class Logistics {
	/** 物流公司ID */
	private long logisticsId;
	/** 物流订单号 */
	private String logisticsOrderNo;

	/** 物流费用额 */
	private double logisticFee;

	public long getLogisticsId() {
		return logisticsId;
	}

	public void setLogisticsId(long logisticsId) {
		this.logisticsId = logisticsId;
	}

	public String getLogisticsOrderNo() {
		return logisticsOrderNo;
	}

	public void setLogisticsOrderNo(String logisticsOrderNo) {
		this.logisticsOrderNo = logisticsOrderNo;
	}

	/**
	 * The fee is a double with no rounding here; a record never given a fee reads 0.0.
	 */
	public double getLogisticFee() {
		return logisticFee;
	}

	public void setLogisticFee(double logisticFee) {
		this.logisticFee = logisticFee;
	}
}

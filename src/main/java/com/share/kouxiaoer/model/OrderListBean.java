package com.share.kouxiaoer.model;

import java.io.Serializable;

/**
 * One row of the older shop's order list (/Service/OrderList.aspx); handed to ActOrderDetail as
 * the "orderbean" extra. State: 0 awaiting confirmation, 1 payable, 2 cancelled, 3 paid, 4 and 5
 * received.
 */
public class OrderListBean implements Serializable {
	private String ID;
	private String OrderID;
	private int State;
	private int Counts;
	private double OrderMoney;
	private String OrderTime;

	public String getID() {
		return ID;
	}

	public String getOrderID() {
		return OrderID;
	}

	public int getState() {
		return State;
	}

	public int getCounts() {
		return Counts;
	}

	public double getOrderMoney() {
		return OrderMoney;
	}

	public String getOrderTime() {
		return OrderTime;
	}

	@Override
	public String toString() {
		return "OrderListBean [ID=" + ID + ", OrderID=" + OrderID + ", State=" + State + "]";
	}
}

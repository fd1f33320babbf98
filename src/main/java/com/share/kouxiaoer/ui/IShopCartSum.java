package com.share.kouxiaoer.ui;

/** Told by the cart's rows when a row is checked, recounted or removed: the total is summed again. */
public interface IShopCartSum {
	void sum();
}

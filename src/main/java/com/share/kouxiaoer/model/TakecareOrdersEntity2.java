package com.share.kouxiaoer.model;

import java.util.List;

/** The inner reply of getTzglOrders: the patient's takecare orders. */
public class TakecareOrdersEntity2 {
	private List<TakecareOrdersBean> data;

	public List<TakecareOrdersBean> getData() {
		return data;
	}
}

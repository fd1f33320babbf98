package com.share.kouxiaoer.model;

import java.util.List;

/** The inner reply of erp.getOrders: the package orders of a patient and payment. */
public class CombinationOrdersEntity2 {
	private List<CombinationOrdersBean> data;

	public List<CombinationOrdersBean> getData() {
		return data;
	}
}

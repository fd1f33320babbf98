/*
 * Callback that receives one string, such as a tapped history label from HistoryLabelAdapter.
 */
package com.share.kouxiaoer.adapter;

public interface MyCallInterface {
	 public void callMethod(String str);
}

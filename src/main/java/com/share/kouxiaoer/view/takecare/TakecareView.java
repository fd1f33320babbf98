/*
 * Builds a vertical list of padded text lines for one takecare order: the patient, the order
 * number and the amount, in that order. Each value is joined to its label as a string, so a null
 * value prints as "null".
 */
package com.share.kouxiaoer.view.takecare;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.model.TakecareBean;

/** The order lines of a takecare order on AllPayActivity. */
public class TakecareView extends LinearLayout {

	public TakecareView(Context context, TakecareBean order) {
		super(context);
		setOrientation(VERTICAL);
		line("就诊人：" + order.getPatientName());
		line("订单号：" + order.getOrderNo());
		line("金额：" + order.getAmount());
	}

	private void line(String text) {
		// setPadding takes raw pixels, not dp, so the gap looks smaller on denser screens.
		TextView view = new TextView(getContext());
		view.setPadding(30, 10, 30, 10);
		view.setText(text);
		addView(view);
	}
}

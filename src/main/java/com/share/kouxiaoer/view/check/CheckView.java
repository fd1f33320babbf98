/*
 * Lists one check order as three stacked text rows: the patient name, the check fee and the order
 * date, each after a Chinese label.
 */
package com.share.kouxiaoer.view.check;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.model.CheckOrderNewBean;

/** The order lines of a check (lab) order on AllPayActivity. */
public class CheckView extends LinearLayout {

	public CheckView(Context context, CheckOrderNewBean order) {
		super(context);
		setOrientation(VERTICAL);
		line("就诊人：" + order.getPatientName());
		line("检查费用：" + order.getCheckFee());
		line("开单日期：" + order.getDate());
	}

	private void line(String text) {
		TextView view = new TextView(getContext());
		// The padding is in raw pixels, so it looks smaller on dense screens.
		view.setPadding(30, 10, 30, 10);
		view.setText(text);
		addView(view);
	}
}

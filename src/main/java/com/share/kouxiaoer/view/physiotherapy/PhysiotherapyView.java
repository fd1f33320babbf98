/*
 * Builds a vertical list of padded text lines for one physiotherapy order: the patient with the
 * age, the treatment fee, the drug fee and the expiry time. Each value is joined to its label as a
 * string.
 */
package com.share.kouxiaoer.view.physiotherapy;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.bean.PhysiotherapyBy;

/** The order lines of a physiotherapy order on AllPayActivity. */
public class PhysiotherapyView extends LinearLayout {

	public PhysiotherapyView(Context context, PhysiotherapyBy order) {
		super(context);
		setOrientation(VERTICAL);
		// The age goes on the same line as the name, after two spaces, instead of on a line of its
		// own.
		line("就诊人：" + order.getPatientName() + "  " + order.getAge());
		line("治疗费：" + order.getCureFee());
		line("药费：" + order.getDrugFee());
		line("有效期至：" + order.getExpTime());
	}

	private void line(String text) {
		TextView view = new TextView(getContext());
		// setPadding takes raw pixels, not dp.
		view.setPadding(30, 10, 30, 10);
		view.setText(text);
		addView(view);
	}
}

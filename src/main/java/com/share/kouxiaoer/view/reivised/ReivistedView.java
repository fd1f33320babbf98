/*
 * Builds a vertical list of padded text lines for one revisit order: the patient, the revisit fee
 * and the order time, in that order. Each value is joined to its label as a string, so a null
 * value prints as "null".
 */
package com.share.kouxiaoer.view.reivised;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.model.ReivistedBean;

/** The order lines of a revisit order on AllPayActivity. */
public class ReivistedView extends LinearLayout {

	public ReivistedView(Context context, ReivistedBean order) {
		super(context);
		setOrientation(VERTICAL);
		line("就诊人：" + order.getPatientName());
		line("复诊费用：" + order.getAmount());
		line("下单时间：" + order.getCreateDate());
	}

	private void line(String text) {
		// setPadding takes raw pixels, not dp, so the gap looks smaller on denser screens.
		TextView view = new TextView(getContext());
		view.setPadding(30, 10, 30, 10);
		view.setText(text);
		addView(view);
	}
}

/*
 * Builds a vertical list of padded text lines for one package order: the patient, the package name
 * and the amount, in that order. Each value is joined to its label as a string, so a null value
 * prints as "null".
 */
package com.share.kouxiaoer.view.packageview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.model.PackageBean;

/** The order lines of a package order on AllPayActivity. */
public class PackageView extends LinearLayout {

	public PackageView(Context context, PackageBean order) {
		super(context);
		setOrientation(VERTICAL);
		line("就诊人：" + order.getPatientName());
		line("套餐：" + order.getPackageName());
		line("金额：" + order.getMoney());
	}

	private void line(String text) {
		TextView view = new TextView(getContext());
		// setPadding takes raw pixels, not dp, so the gap looks smaller on denser screens.
		view.setPadding(30, 10, 30, 10);
		view.setText(text);
		addView(view);
	}
}

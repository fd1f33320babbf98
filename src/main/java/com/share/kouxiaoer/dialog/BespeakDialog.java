/*
 * Shows a scrollable vertical stack with one BespeakDoctorRela card per booking, each built with
 * the same type and a last argument of 0. Cards are created in onCreate and their timers cancelled
 * in onStop, so onCreate must have run before onStop.
 */
package com.share.kouxiaoer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.share.kouxiaoer.bean.BespeakBean;

import java.util.List;

/**
 * Reminds the user of the bookings: one BespeakDoctorRela card of the given type a booking.
 */
public class BespeakDialog extends Dialog {
	private final Activity activity;
	private final List<BespeakBean> bespeaks;
	private final int type;
	/**
	 * Set in onCreate and read in onStop; it holds only BespeakDoctorRela children, which the cast
	 * in onStop relies on.
	 */
	private LinearLayout cards;

	public BespeakDialog(Activity activity, List<BespeakBean> bespeaks, int type) {
		super(activity);
		this.activity = activity;
		this.bespeaks = bespeaks;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cards = new LinearLayout(activity);
		cards.setOrientation(LinearLayout.VERTICAL);
		// An empty list gives an empty scroll view; the dialog still shows.
		for (BespeakBean bean : bespeaks) {
			cards.addView(new BespeakDoctorRela(activity, bean, type, 0));
		}
		// ScrollView accepts one direct child, so the cards are grouped in the LinearLayout first.
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(cards);
		setContentView(scroll);
	}

	/** The cards' countdown timers stop when the dialog closes. */
	@Override
	protected void onStop() {
		super.onStop();
		for (int i = 0; i < cards.getChildCount(); i++) {
			((BespeakDoctorRela) cards.getChildAt(i)).cancelTimer();
		}
	}
}

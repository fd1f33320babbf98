/*
 * Builds a yes/no AlertDialog over the given activity. The negative button does nothing beyond the
 * dialog's own dismissal. The positive button sends the booking's id to HttpUtil.cancelBespeak and
 * passes the reply's success flag on to the listener. No request is made until the user presses
 * the positive button.
 */
package com.share.kouxiaoer.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.bean.BespeakBean;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;

/**
 * Asks whether to cancel a booked registration; on yes the server cancels it and the listener
 * hears whether that worked.
 */
public class BespeakCancelDialog extends AlertDialog {

	public interface DialogCancelListener {
		/**
		 * success is the flag HttpUtil hands back; the Integer payload and the message string are
		 * dropped before reaching the listener.
		 */
		void cancel(boolean success);
	}

	public BespeakCancelDialog(final Activity activity, final BespeakBean bean, final DialogCancelListener listener) {
		super(activity);
		setMessage(activity.getString(R.string.bespeak_cancel_ask));
		// A null click listener keeps AlertDialog's default handling, so this button only closes
		// the dialog.
		setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (OnClickListener) null);
		setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				HttpUtil.cancelBespeak(activity, bean.getId(), new HttpUtilBack<Integer>() {
					@Override
					public void httpBack(boolean success, Integer object, String msg) {
						// Runs on every reply, success or not, so the listener must be non-null
						// when the dialog is built.
						listener.cancel(success);
					}
				});
			}
		});
	}
}

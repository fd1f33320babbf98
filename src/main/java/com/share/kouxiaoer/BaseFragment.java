/*
 * Base fragment that offers a reused progress dialog, long toasts and access to the application
 * object, which is cached in onCreate.
 */
package com.share.kouxiaoer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {
	private ShareApplication shareApplication;
	private ProgressDialog progressDialog;

	public void showProgress(String text) {
		// The dialog is created once and kept; each call replaces the message and shows the same
		// instance again.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage(text);
		}
		progressDialog.setMessage(text);
		progressDialog.show();
	}

	public void dismissProgress() {
		// Any exception from dismiss is printed and dropped, so callers can dismiss without
		// guarding.
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareApplication=(ShareApplication) getActivity().getApplication();
	}

	public ShareApplication getShareApplication() {
		// Null until onCreate has run.
		return shareApplication;
	}
}

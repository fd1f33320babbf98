/*
 * Shows a dialog with an ad image and a close icon that the back key and outside taps cannot
 * dismiss. onCreate styles the window and inflates the layout, then binds the views and attaches
 * click listeners to both images. setAdInfo stores the ad and starts loading its image into the ad
 * view, so the views must already be bound and it belongs after onCreate has run. Static getters
 * read the stored listener and ad info off a given dialog.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import app.helper.ImageLoader;

import app.dialog.AdDialogCloseClickListener;
import app.dialog.AdDialogImageLoadListener;
import app.dialog.AdDialogOpenUrlClickListener;
import app.dialog.PatientDialogListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;

public class AdDialog extends BaseDialog {
	/**
	 * Both image views are filled by the ButterKnife bind in bindViews and stay null until
	 * onCreate has run.
	 */
	@BindView(R.id.iv_close) public ImageView iv_close;
	@BindView(R.id.iv_ad) public ImageView iv_ad;
	public PatientDialogListener listener;
	public AdInfo adInfo;

	public AdDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
	}

	/**
	 * Static accessor that reads the listener field of the given dialog rather than of this
	 * instance.
	 */
	public static PatientDialogListener getListener(AdDialog dialog) {
		return dialog.listener;
	}

	public static AdInfo getAdInfo(AdDialog dialog) {
		return dialog.adInfo;
	}

	public final void bindViews() {
		ButterKnife.bind(this);
	}

	public final void initData() {

	}

	public final void initListeners() {
		// The ad image and the close icon each get a listener built around this dialog, so each
		// listener can reach the dialog's stored state.
		iv_ad.setOnClickListener(new AdDialogOpenUrlClickListener(this));
		iv_close.setOnClickListener(new AdDialogCloseClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCancelable(false);// 按返回键不消失
		this.setCanceledOnTouchOutside(false);// 点空白处不消失
		final Window window = this.getWindow();
		// Sets the dialog's enter and exit animation before the content is inflated.
		window.setWindowAnimations(R.style.TranslateAnim);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// A transparent decor view with zero padding lets the inflated layout reach the window
		// edges with no default frame around it.
		window.getDecorView().setBackgroundResource(android.R.color.transparent);
		window.getDecorView().setPadding(0, 0, 0, 0);
		this.setContentView(R.layout.dialog_ad);
		// 根据代码设置 (全屏宽度)
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// bindViews must follow setContentView because ButterKnife looks the ids up in the
		// inflated content, and initListeners must follow bindViews because it dereferences iv_ad
		// and iv_close.
		bindViews();
		initData();
		initListeners();
	}

	public void setListener(PatientDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * A null ad is stored but nothing is loaded, so iv_ad keeps whatever image it already shows.
	 */
	public void setAdInfo(AdInfo adInfo) {
		this.adInfo = adInfo;
		if (adInfo != null) {
			// The image load gets its own listener wrapping this dialog, so load results can be
			// handled against the dialog.
			ImageLoader.loadImage(getContext(), adInfo.getImageUrl(), iv_ad, new AdDialogImageLoadListener(this));
		}
	}
}

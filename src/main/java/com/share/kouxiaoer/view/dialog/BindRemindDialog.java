/*
 * Dialog that asks the user either to bind an existing hospital card or to register a new one, and
 * that the back key or an outside tap can dismiss. onCreate inflates a layout as wide as the
 * screen and binds the views; callers then set the text, the logo variant and the request code. A
 * button click opens the matching activity for a result, through the fragment when one is set and
 * otherwise through ActivityNavigator with the stored context, and then dismisses the dialog.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class BindRemindDialog extends BaseDialog {
	@BindView(R.id.tv_content) public TextView tv_content;
	@BindView(R.id.iv_logo_tip) public ImageView iv_logo_tip;
	@BindView(R.id.btn_have_card_bind) public Button btn_have_card_bind;
	@BindView(R.id.btn_register_hospital_card) public Button btn_register_hospital_card;
	/**
	 * openActivity reads this field only when fragment is non-null, and then checks whether the
	 * host is finishing.
	 */
	public Activity activity;
	/**
	 * When non-null, and the activity is not finishing, this fragment starts the activity, so the
	 * result goes back to the fragment.
	 */
	public Fragment fragment;
	/**
	 * Stays -1 unless setRequestCode is called, and is passed unchanged to whichever start call
	 * openActivity uses.
	 */
	public int requestCode = -1;
	public Context context;

	public BindRemindDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		// The construction context is kept for the fallback path in openActivity.
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCancelable(true);// 按返回键消失
		this.setCanceledOnTouchOutside(true);// 点空白处消失
		final Window window = this.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.getDecorView().setBackgroundResource(android.R.color.transparent);
		window.getDecorView().setPadding(0, 0, 0, 0);
		this.setContentView(R.layout.dialog_bind_remind);
		// 根据代码设置 (全屏宽度)
		int screenWidth = window.getContext().getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setLayout(screenWidth, height);
		// bindViews must follow setContentView so that ButterKnife can find the ids in the
		// inflated layout.
		bindViews();
		initData();
	}

	public final void bindViews() {
		ButterKnife.bind(this);
	}

	public final void initData() {

	}

	/**
	 * tv_content is bound only in onCreate, so this must be called after the dialog has been
	 * created.
	 */
	public void setContent(String content) {
		this.tv_content.setText(content);
	}

	/**
	 * true shows the bind-card tip image, and false shows the register-card logo; like setContent
	 * it needs the views bound first.
	 */
	public void setLogo(boolean showTip) {
		if(showTip) {
			iv_logo_tip.setImageResource(R.mipmap.icon_bind_card_tip);
		} else {
			iv_logo_tip.setImageResource(R.mipmap.icon_register_hospital_card_logo);
		}
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	@OnClick({R.id.btn_have_card_bind, R.id.btn_register_hospital_card})
	public void onClick(View v) {
		ViewClickGuard.disableTemporarily(v);
		switch (v.getId()) {
			// The bind button leads to card authentication, and the register button leads to card
			// creation.
			case R.id.btn_have_card_bind:
				openActivity(BindCardAuthenticationActivity.class);
				break;
			case R.id.btn_register_hospital_card:
				openActivity(CreateValvoBexActivity.class);
				break;
		}
	}

	/**
	 * The fallback is taken when no fragment is set or when the host activity is finishing;
	 * otherwise an Intent built on the activity is started from the fragment with the same request
	 * code.
	 */
	public final void openActivity(Class<?> clazz) {
		if(fragment == null || activity.isFinishing()) {
			ActivityNavigator.openActivityForResult(context, clazz, requestCode);
		} else {
			Intent intent = new Intent(activity, clazz);
			fragment.startActivityForResult(intent, requestCode);
		}
		// dismiss runs after either start call, so the dialog closes whichever path was taken.
		dismiss();
	}
}

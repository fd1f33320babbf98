/*
 * A small wait dialog that shows an optional message in tv_content. It can be closed with the back
 * key but not by touching outside it. Its size wraps the content.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * <p>Title:LoadingDialog</p >
 * <p>Description: 应用级等待提示dialog</p >
 *
 */

public class LoadingDialog extends BaseDialog {
  @BindView(2131297054) public TextView tv_content;

  public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
  }

  /**
   * Uses the fragment's activity as the context, so the fragment must be attached; getActivity()
   * returns null otherwise.
   */
  public LoadingDialog(@NonNull Fragment fragment, @StyleRes int themeResId) {
    super(fragment.getActivity(), themeResId);
  }

  /**
   * Has no effect until onCreate has bound tv_content, so a message set before the first show is
   * dropped. A null or empty message hides the text view, and any other message shows it.
   */
  public void setContent(String content) {
    if (tv_content != null) {
      if (TextUtils.isEmpty(content)) {
        tv_content.setVisibility(View.GONE);
      } else {
        tv_content.setText(content);
        tv_content.setVisibility(View.VISIBLE);
      }
    }
  }

  public final void bindViews() {
    ButterKnife.bind(this);
  }

  /**
   * An empty hook that onCreate calls after binding.
   */
  public final void setupViews() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(true);
    setCanceledOnTouchOutside(false);
    Window window = getWindow();
    window.setWindowAnimations(2131820551);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.getDecorView().setBackgroundResource(android.R.color.transparent);
    window.getDecorView().setPadding(0, 0, 0, 0);
    setContentView(2131493008);
    // Wraps the content in both directions. No gravity is set, so the window keeps its default
    // placement.
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    bindViews();
    setupViews();
  }
}

/*
 * A bottom-anchored, full-width dialog that shows a title and content text passed in at
 * construction. onCreate styles the window, inflates the layout, binds the two text views and then
 * fills them. show makes the dialog dismissable by back press or by touching outside it.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;

import app.util.TextFormatUtils;

/**
 * 使用说明
 */
public class UseExplainDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    /**
     * Default title, replaced by whatever the constructor receives, including null.
     */
    public String titleText = "使用说明";
    public String contentText = "";

    public UseExplainDialog(@NonNull Context context, @StyleRes int dialogTheme, String title, String content) {
        super(context, dialogTheme);
        titleText = title;
        contentText = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.bottom_dialog);
        dialogWindow.getDecorView().setBackgroundResource(android.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Anchored to the bottom with the bottom_dialog animation style; the width is set below to
        // the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);//底部
        setContentView(R.layout.dialog_useexplain);
        dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        bindViews();
        // Must follow bindViews, since it writes into the bound text views.
        bindTexts();
    }

    /**
     * A null or empty text is skipped, so that view keeps whatever text the layout gives it.
     */
    public final void bindTexts() {
        if (!TextFormatUtils.isEmpty(titleText)) {
            tv_title.setText(titleText);
        }
        if (!TextFormatUtils.isEmpty(contentText)) {
            tv_content.setText(contentText);
        }
    }

    public final void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // Reapplied on every show, so both cancel paths are enabled each time the dialog appears.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        super.show();
    }
}

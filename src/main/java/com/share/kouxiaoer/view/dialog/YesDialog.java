/*
 * Shows a dialog that the user cannot cancel. It fills the screen width and has an optional title,
 * a plain-text or HTML body, and one confirm button. That button sits either in a bottom row or,
 * when a logo is set, under the logo as a second button. onCreate sets up the window, inflates the
 * layout, binds views through ButterKnife and attaches dismiss and click handlers, each given this
 * dialog. The setters below touch bound views, so they only work after onCreate has run.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.v4.content.res.ResourcesCompat;

import app.base.BaseDialog;

import app.dialog.ConfirmListener;
import app.dialog.YesDialogClickListener;
import app.dialog.YesDialogDismissListener;
import app.dialog.YesDialogOkListener;
import app.dialog.YesDialogWebViewClient;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;

import app.util.TextFormatUtils;

/**
 * 提示框，只有一个确定按钮
 */
public class YesDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_logo)
    public ImageView iv_logo;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.layout_yes_1)
    public LinearLayout layout_yes_1;
    @BindView(R.id.btn_yes)
    public Button btnYes;
    @BindView(R.id.btn_yes_2)
    public Button btnYes_2;

    /**
     * Callback stored by setListener; it stays null until then and is read back through
     * getListener.
     */
    public ConfirmListener listener;

    public YesDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns whatever setListener stored, or null if it was never called.
     */
    public static ConfirmListener getListener(YesDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor a touch outside closes the dialog, so it closes only when code
        // dismisses it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setWindowAnimations(2131820551);
        // Clearing the window and decor backgrounds and padding leaves only the layout's own
        // drawing, stretched across the full width with no default frame or inset.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        setContentView(2131493018);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, since ButterKnife looks views up in the inflated
        // content. It must also precede initListeners, which dereferences the buttons.
        bindViews();
        initData();
        initListeners();
    }

    public final void initData() {

    }

    public final void initListeners() {
        // Both confirm buttons get a handler, so whichever one setLogo leaves visible responds.
        this.setOnDismissListener(new YesDialogDismissListener(YesDialog.this));
        btnYes.setOnClickListener(new YesDialogClickListener(YesDialog.this));
        btnYes_2.setOnClickListener(new YesDialogOkListener(YesDialog.this));
    }

    public final void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * Puts the same label on both confirm buttons so it shows whichever layout setLogo chose; null
     * or empty keeps the layout's default labels.
     */
    public void setYesText(String yesText) {
        if (!TextUtils.isEmpty(yesText)) {
            btnYes.setText(yesText);
            btnYes_2.setText(yesText);
        }
    }

    /**
     * Null or empty hides the title with GONE, so it takes no space; otherwise the title shows
     * with the given text.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A positive id is resolved as a color resource without a theme; zero or a negative value
     * falls back to a fixed color resource.
     */
    public void setTitleColor(int resid) {
        if (resid > 0) {
            tv_title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), resid, null));
        } else {
            tv_title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099705, null));

        }
    }

    /**
     * Switches between two button layouts. A positive drawable id shows the logo and the second
     * button and hides the first button's row; zero or negative hides the logo and second button
     * and shows the row again.
     */
    public void setLogo(int resid) {
        if (resid > 0) {
            iv_logo.setImageResource(resid);
            iv_logo.setVisibility(View.VISIBLE);
            layout_yes_1.setVisibility(View.GONE);
            btnYes_2.setVisibility(View.VISIBLE);
        } else {
            iv_logo.setVisibility(View.GONE);
            layout_yes_1.setVisibility(View.VISIBLE);
            btnYes_2.setVisibility(View.GONE);
        }
    }

    public void setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
    }


    /**
     * With true, the text is loaded into the WebView as UTF-8 HTML and the TextView is hidden. The
     * WebView stays INVISIBLE, still taking space, while it loads, and its client is given this
     * dialog. With false, the WebView is hidden and the text goes to the TextView, or the TextView
     * is hidden too when TextFormatUtils finds the text empty.
     */
    public void setContentText(CharSequence text, boolean htmlOrText) {
        if (htmlOrText) {
            if (webview != null) {
                webview.setVisibility(View.INVISIBLE);
                webview.loadData(String.valueOf(text), "text/html; charset=UTF-8", "UTF-8");
                webview.setWebViewClient(new YesDialogWebViewClient(YesDialog.this));
            }
            tv_content.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.GONE);
            if (TextFormatUtils.isEmpty(text)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setText(text);
                tv_content.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}

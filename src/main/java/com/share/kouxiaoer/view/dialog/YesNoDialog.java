/*
 * Shows a confirm dialog that the user cannot cancel, filling the screen width, with an optional
 * title, a plain-text or HTML body and two buttons, yes and no. onCreate configures the window,
 * inflates the layout, binds views through ButterKnife and then attaches dismiss, yes and no
 * handlers, each handed this dialog. The setters touch bound views and so work only after
 * onCreate. The ConfirmCancelListener the caller supplies is kept in a field and read back through
 * a static getter.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import app.dialog.ConfirmCancelListener;
import app.dialog.YesNoDialogCancelClickListener;
import app.dialog.YesNoDialogDismissListener;
import app.dialog.YesNoDialogWebClient;
import app.dialog.YesNoDialogWebClientAlt;
import app.dialog.YesNoDialogYesClickListener;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;

import app.util.TextFormatUtils;

public class YesNoDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.btn_no)
    public Button btnNo;
    @BindView(R.id.btn_yes)
    public Button btnYes;

    /**
     * Null until setListener runs; getListener returns it as is.
     */
    public ConfirmCancelListener listener;

    public YesNoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static ConfirmCancelListener getListener(YesNoDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and outside touches are both disabled, so only code dismisses the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setWindowAnimations(2131820551);
        // Transparent window and decor backgrounds with zero padding leave only the layout's own
        // drawing.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        setContentView(2131493019);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Order matters here: views exist only after setContentView, and initListeners needs the
        // bound buttons.
        bindViews();
        initData();
        initListeners();
    }

    public final void initData() {

    }

    public final void initListeners() {
        this.setOnDismissListener(new YesNoDialogDismissListener(YesNoDialog.this));
        btnNo.setOnClickListener(new YesNoDialogCancelClickListener(YesNoDialog.this));
        btnYes.setOnClickListener(new YesNoDialogYesClickListener(YesNoDialog.this));
    }

    public final void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * Null or empty leaves the layout's default label; setYesText below works the same way.
     */
    public void setNoText(String noText) {
        if (!TextUtils.isEmpty(noText)) {
            btnNo.setText(noText);
        }
    }

    public void setYesText(String yesText) {
        if (!TextUtils.isEmpty(yesText)) {
            btnYes.setText(yesText);
        }
    }

    /**
     * Null or empty removes the title with GONE; otherwise the title shows with the text.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    public void setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
    }


    /**
     * With true, the TextView is hidden and the text is loaded as UTF-8 HTML into a WebView kept
     * INVISIBLE while it loads. With false, the WebView is hidden and the text shows in the
     * TextView, or the TextView is hidden too when TextFormatUtils reports the text empty.
     */
    public void setContentText(CharSequence text, boolean htmlOrText) {
        if (htmlOrText) {
            if (webview != null) {
                webview.setVisibility(View.INVISIBLE);
                webview.loadData(String.valueOf(text), "text/html; charset=UTF-8", "UTF-8");
                webview.setWebViewClient(new YesNoDialogWebClient(YesNoDialog.this));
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

    /**
     * Splits the same way as setContentText. The HTML route differs: it uses loadDataWithBaseURL
     * with no base URL, attaches a different client, and leaves the WebView's visibility unchanged
     * instead of setting it INVISIBLE.
     */
    public void setContentHtml(String html, boolean htmlOrText) {
        if (htmlOrText) {
            if (webview != null) {
                webview.loadDataWithBaseURL(null, String.valueOf(html), "text/html", "UTF-8", null);
                webview.setWebViewClient(new YesNoDialogWebClientAlt(YesNoDialog.this));
            }
            tv_content.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.GONE);
            if (TextFormatUtils.isEmpty(html)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setText(html);
                tv_content.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }
}

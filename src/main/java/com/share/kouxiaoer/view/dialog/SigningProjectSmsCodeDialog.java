/*
 * Runs a bottom-sheet-style signing dialog that shows three texts, asks for an SMS code and
 * reports the user's choice to a SmsCodeListener. onCreate sets up the window, binds the views and
 * then applies any texts stored by an earlier showInfo. Because updateInfo does nothing while the
 * views are unbound, showInfo may be called before or after the dialog is created. Every button
 * click goes through onClick, and each listener call there is skipped when no listener has been
 * set.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;
import app.dialog.SigningSmsFocusListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

/**
 * 签约短信验证码: shows the product, its monthly fee and the bank card; "获取验证码" asks the listener
 * to have a code sent and counts down, "确定" hands it the code that was typed.
 */
public class SigningProjectSmsCodeDialog extends BaseDialog {

    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.tv_price) public TextView tv_price;
    @BindView(R.id.tv_card_info) public TextView tv_card_info;
    @BindView(R.id.et_sms_code) public EditText et_sms_code;
    @BindView(R.id.iv_close) public ImageView iv_close;
    @BindView(R.id.timer_btn_get_sms_code) public TimerButton timer_btn_get_sms_code;

    public interface SmsCodeListener {
        void onRequestCode();

        void onConfirm(String smsCode);

        void onClose();
    }

    public SmsCodeListener listener;
    /**
     * These are stored so that texts given before onCreate can still be applied once the views
     * exist.
     */
    private CharSequence title, fee, cardInfo;

    public SigningProjectSmsCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setListener(SmsCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor a touch outside closes the dialog, so its own exits are the
        // close icon and a confirmed code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The transparent background and zero decor padding, together with the MATCH_PARENT width
        // set below, let the layout span the whole screen width with no frame around it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        setContentView(R.layout.dialog_signing_sms_code);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because et_sms_code is null until then.
        et_sms_code.setOnFocusChangeListener(new SigningSmsFocusListener(this));
        updateInfo();
    }

    /** The texts may be given before the dialog is first shown; they are applied once it is. */
    public void showInfo(CharSequence title, CharSequence fee, CharSequence cardInfo) {
        this.title = title;
        this.fee = fee;
        this.cardInfo = cardInfo;
        updateInfo();
    }

    private void updateInfo() {
        // A null tv_title means onCreate has not bound the views yet. The values stay stored, and
        // onCreate applies them later.
        if (tv_title == null) return;
        tv_title.setText(title);
        tv_price.setText(fee);
        tv_card_info.setText(cardInfo);
    }

    @OnClick({R.id.iv_close, R.id.timer_btn_get_sms_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) listener.onClose();
                dismiss();
                break;
            case R.id.timer_btn_get_sms_code:
                if (listener != null) listener.onRequestCode();
                // The 60-second countdown starts even when no listener is set to request the code.
                timer_btn_get_sms_code.setCountdownSeconds(60).start();
                break;
            case R.id.btn_confirm:
                // Trimming makes input of only spaces count as empty. For example, "  " becomes
                // "", which shows the toast, while " 1234 " is passed on as "1234".
                String code = et_sms_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    et_sms_code.requestFocus();
                    // Leaving here keeps the dialog open and does not call onConfirm.
                    break;
                }
                if (listener != null) listener.onConfirm(code);
                dismiss();
                break;
            default:
                break;
        }
    }
}

/*
 * Sets up a full-width input window pinned to the bottom of the screen, binds its views and starts
 * with sending disabled. Send passes the typed text to the listener, clears the field, hides the
 * keyboard and closes. Cancel hides the keyboard and closes but keeps the text.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;
import app.dialog.SendTextWatcher;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.kouxiaoer.R;

import app.util.KeyboardUtils;

/**
 * 发送文字的输入框: a text field at the bottom of the screen; "发送" hands the text to the listener.
 */
public class SendTextDialog extends BaseDialog {

    @BindView(R.id.et_content) public EditText et_content;
    @BindView(R.id.tv_send) public TextView tv_send;

    public interface SendTextListener {
        void onSend(String text);
    }

    public SendTextListener listener;

    public SendTextDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setListener(SendTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent background and zero decor padding let the layout reach the screen edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_send_text);
        // Full screen width, with the height taken from the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, since the views are looked up in the content.
        ButterKnife.bind(this);
        et_content.addTextChangedListener(new SendTextWatcher(this));
        // The field starts empty, so sending starts disabled.
        tv_send.setEnabled(false);
    }

    /** Sending is only possible with text: the watcher enables the send button. */
    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The text goes out untrimmed; with no listener it is still cleared.
                String text = et_content.getText().toString();
                if (listener != null) listener.onSend(text);
                // Clearing here means the next time the same dialog is shown, it starts empty.
                et_content.setText("");
                KeyboardUtils.hideSoftInput(getContext(), et_content);
                dismiss();
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(getContext(), et_content);
                dismiss();
                break;
            default:
                break;
        }
    }
}

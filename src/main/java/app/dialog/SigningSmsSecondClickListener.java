/*
 * Yet another debounced route into SigningProjectSmsCodeDialog.onClick; like the other SigningSms
 * click listeners, it forwards the clicked view and lets the dialog branch on it.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog_ViewBinding;

public class SigningSmsSecondClickListener extends DebouncingOnClickListener {
    public final SigningProjectSmsCodeDialog_ViewBinding binding;
    public final SigningProjectSmsCodeDialog dialog;

    public SigningSmsSecondClickListener(SigningProjectSmsCodeDialog_ViewBinding binding, SigningProjectSmsCodeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

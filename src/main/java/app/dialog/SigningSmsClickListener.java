/*
 * Debounced click handler that forwards each accepted click on a SigningProjectSmsCodeDialog view
 * to the dialog's onClick, which chooses the action by view.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog_ViewBinding;

public class SigningSmsClickListener extends DebouncingOnClickListener {
    public final SigningProjectSmsCodeDialog_ViewBinding binding;
    public final SigningProjectSmsCodeDialog dialog;

    public SigningSmsClickListener(SigningProjectSmsCodeDialog_ViewBinding binding, SigningProjectSmsCodeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

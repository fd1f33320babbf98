/*
 * A second debounced click route into SigningProjectSmsCodeDialog.onClick that forwards exactly
 * like SigningSmsClickListener; the dialog tells the two apart only by the view.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog_ViewBinding;

public class SigningSmsDebounceClickListener extends DebouncingOnClickListener {
    public final SigningProjectSmsCodeDialog_ViewBinding binding;
    public final SigningProjectSmsCodeDialog dialog;

    public SigningSmsDebounceClickListener(SigningProjectSmsCodeDialog_ViewBinding binding, SigningProjectSmsCodeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

/*
 * Debounced click handler for ChooseAdviceDialog that passes each accepted click straight to the
 * dialog's onClick, where the clicked view decides what happens.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChooseAdviceDialog;
import com.share.kouxiaoer.view.dialog.ChooseAdviceDialog_ViewBinding;

public class ChooseAdviceDebounceClickListener extends DebouncingOnClickListener {
    public final ChooseAdviceDialog_ViewBinding binding;
    public final ChooseAdviceDialog dialog;

    public ChooseAdviceDebounceClickListener(ChooseAdviceDialog_ViewBinding binding, ChooseAdviceDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

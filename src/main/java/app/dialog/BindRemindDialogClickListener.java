/*
 * Debounced click handler that forwards each accepted click to BindRemindDialog.onClick, which
 * picks the action from the clicked view.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.BindRemindDialog;
import com.share.kouxiaoer.view.dialog.BindRemindDialog_ViewBinding;

public class BindRemindDialogClickListener extends DebouncingOnClickListener {
    public final BindRemindDialog_ViewBinding binding;
    public final BindRemindDialog dialog;

    public BindRemindDialogClickListener(BindRemindDialog_ViewBinding binding, BindRemindDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

/*
 * A second debounced route into BindRemindDialog.onClick, doing the same forwarding as
 * BindRemindDialogClickListener for whichever view it is attached to.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.BindRemindDialog;
import com.share.kouxiaoer.view.dialog.BindRemindDialog_ViewBinding;

public class BindRemindDialogDebounceClickListener extends DebouncingOnClickListener {
    public final BindRemindDialog_ViewBinding binding;
    public final BindRemindDialog dialog;

    public BindRemindDialogDebounceClickListener(BindRemindDialog_ViewBinding binding, BindRemindDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

/*
 * Debounced click handler that forwards each accepted click on a ChoosePayTypeDialog view to the
 * dialog's onClick, where the view chooses the action.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog_ViewBinding;

public class ChoosePayTypeClickListener extends DebouncingOnClickListener {
    public final ChoosePayTypeDialog_ViewBinding binding;
    public final ChoosePayTypeDialog dialog;

    public ChoosePayTypeClickListener(ChoosePayTypeDialog_ViewBinding binding, ChoosePayTypeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

/*
 * Debounced click handler that passes each accepted click to ChooseValvoBexDialog.onClick, which
 * picks the action from the clicked view.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChooseValvoBexDialog;
import com.share.kouxiaoer.view.dialog.ChooseValvoBexDialog_ViewBinding;

public class ChooseValvoBexClickListener extends DebouncingOnClickListener {
    public final ChooseValvoBexDialog_ViewBinding binding;
    public final ChooseValvoBexDialog dialog;

    public ChooseValvoBexClickListener(ChooseValvoBexDialog_ViewBinding binding, ChooseValvoBexDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

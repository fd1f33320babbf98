/*
 * Debounced click handler that sends each accepted click on a ChoosePatientDialog view to the
 * dialog's onClick, which branches on the view.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog_ViewBinding;

public class ChoosePatientClickListener extends DebouncingOnClickListener {
    public final ChoosePatientDialog_ViewBinding binding;
    public final ChoosePatientDialog dialog;

    public ChoosePatientClickListener(ChoosePatientDialog_ViewBinding binding, ChoosePatientDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

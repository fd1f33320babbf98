/*
 * Debounced click handler that forwards each accepted click to the period dialog's onClick, where
 * the clicked view picks the action.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.PeriodDialog;
import com.share.kouxiaoer.view.dialog.PeriodDialog_ViewBinding;

public class PeriodDialogClickListener1 extends DebouncingOnClickListener {
    public final PeriodDialog_ViewBinding binding;
    public final PeriodDialog dialog;

    public PeriodDialogClickListener1(PeriodDialog_ViewBinding binding,
                                      PeriodDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The base class calls this only after its debounce check, so a burst of taps reaches the
     * dialog once.
     */
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

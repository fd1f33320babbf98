/*
 * Debounced click handler that hands every accepted click on a bound view to the patient-choosing
 * dialog's own onClick, so the dialog decides by view what to do.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog_ViewBinding;

public class FloatChoosePatientClickDelegate extends DebouncingOnClickListener {
    public final FloatChoosePatientDialog_ViewBinding binding;
    public final FloatChoosePatientDialog dialog;

    public FloatChoosePatientClickDelegate(FloatChoosePatientDialog_ViewBinding binding,
                                      FloatChoosePatientDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The DebouncingOnClickListener base calls this only once its debounce check passes, so rapid
     * repeat taps are dropped before reaching the dialog.
     */
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

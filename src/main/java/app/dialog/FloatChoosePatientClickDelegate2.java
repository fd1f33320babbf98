/*
 * Second debounced click handler for the patient-choosing dialog; like the first, it passes the
 * clicked view straight to the dialog's onClick.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog_ViewBinding;

public class FloatChoosePatientClickDelegate2 extends DebouncingOnClickListener {
    public final FloatChoosePatientDialog_ViewBinding binding;
    public final FloatChoosePatientDialog dialog;

    public FloatChoosePatientClickDelegate2(FloatChoosePatientDialog_ViewBinding binding,
                                      FloatChoosePatientDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Reached only through the base class's debounced onClick, which drops taps that come too
     * close after one already accepted.
     */
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

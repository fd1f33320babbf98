/*
 * Second debounced click route into ChoosePatientDialog.onClick, behaving like
 * ChoosePatientClickListener; the dialog tells the two apart only by the view it receives.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog_ViewBinding;

public class ChoosePatientDebounceClickListener extends DebouncingOnClickListener {
    public final ChoosePatientDialog_ViewBinding binding;
    public final ChoosePatientDialog dialog;

    public ChoosePatientDebounceClickListener(ChoosePatientDialog_ViewBinding binding, ChoosePatientDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

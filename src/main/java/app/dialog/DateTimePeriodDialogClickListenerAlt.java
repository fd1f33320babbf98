/*
 * Forwards debounced clicks to DateTimePeriodDialog.onClick the same way
 * DateTimePeriodDialogClickListener does; only the constructor parameter names differ.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;
import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog_ViewBinding;

public class DateTimePeriodDialogClickListenerAlt extends DebouncingOnClickListener {
    final public DateTimePeriodDialog_ViewBinding binding;
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodDialogClickListenerAlt(DateTimePeriodDialog_ViewBinding dateTimePeriodDialog_ViewBinding, DateTimePeriodDialog dateTimePeriodDialog) {
        this.binding = dateTimePeriodDialog_ViewBinding;
        this.dialog = dateTimePeriodDialog;
    }

    /**
     * Runs after the debounce check and passes the clicked view through unchanged, so the dialog
     * can tell which bound view fired.
     */
    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}

/*
 * Routes debounced clicks from views bound for DateTimePeriodDialog to the dialog's own onClick,
 * and holds the binding and dialog references for as long as the listener lives.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;
import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog_ViewBinding;

public class DateTimePeriodDialogClickListener extends DebouncingOnClickListener {
    final public DateTimePeriodDialog_ViewBinding binding;
    final public DateTimePeriodDialog dialog;

    public DateTimePeriodDialogClickListener(DateTimePeriodDialog_ViewBinding binding, DateTimePeriodDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * ButterKnife's DebouncingOnClickListener calls doClick from onClick only while clicks are
     * enabled, so a second tap in the same frame never reaches the dialog.
     */
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

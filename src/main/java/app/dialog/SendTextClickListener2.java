/*
 * Second debounced click handler for the send-text dialog; the clicked view is forwarded unchanged
 * to the dialog's onClick.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.SendTextDialog;
import com.share.kouxiaoer.view.dialog.SendTextDialog_ViewBinding;

public class SendTextClickListener2 extends DebouncingOnClickListener {
    public final SendTextDialog_ViewBinding binding;
    public final SendTextDialog dialog;

    public SendTextClickListener2(SendTextDialog_ViewBinding binding,
                                  SendTextDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Reached only via DebouncingOnClickListener, which drops clicks arriving too close after an
     * accepted one.
     */
    @Override public void doClick(View view) {
        dialog.onClick(view);
    }
}

/*
 * Debounced click handler that forwards each accepted click to the phone SMS-code dialog's
 * onClick, which branches on the clicked view.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.PhoneSmsCodeDialog;
import com.share.kouxiaoer.view.dialog.PhoneSmsCodeDialog_ViewBinding;

public class PhoneSmsCodeClickListener1 extends DebouncingOnClickListener {
    public final PhoneSmsCodeDialog_ViewBinding binding;
    public final PhoneSmsCodeDialog dialog;

    public PhoneSmsCodeClickListener1(PhoneSmsCodeDialog_ViewBinding binding,
                                      PhoneSmsCodeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The base class runs this only after its debounce check passes, so double taps do not repeat
     * the dialog's action.
     */
    @Override public void doClick(View view) {
        dialog.onClick(view);
    }
}

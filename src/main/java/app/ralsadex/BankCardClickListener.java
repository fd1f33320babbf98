/*
 * Click listener for the signing page's bound views. Butter Knife's debouncing base class drops
 * rapid repeat taps, and doClick passes each accepted click to the activity.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;
import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity_ViewBinding;

public class BankCardClickListener extends DebouncingOnClickListener {
    public final SigningBankCardActivity_ViewBinding binding;
    public final SigningBankCardActivity activity;

    public BankCardClickListener(SigningBankCardActivity_ViewBinding binding, SigningBankCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // One handler serves every view this listener is set on, and it receives the clicked view
        // to tell them apart.
        activity.onClick(view);
    }
}

/*
 * Click listener whose doClick passes the clicked view straight to the payment-type dialog's
 * onClick. Extending ButterKnife's DebouncingOnClickListener makes rapid repeated taps collapse
 * into a single forwarded click.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog_ViewBinding;

public class ChoosePayTypeClickListener2 extends DebouncingOnClickListener {

    public final ChoosePayTypeDialog_ViewBinding binding;
    public final ChoosePayTypeDialog dialog;

    public ChoosePayTypeClickListener2(ChoosePayTypeDialog_ViewBinding choosePayTypeDialog_viewBinding, ChoosePayTypeDialog choosePayTypeDialog) {
        this.binding = choosePayTypeDialog_viewBinding;
        this.dialog = choosePayTypeDialog;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks that pass the debouncing base class; the view is forwarded
        // unchanged.
        dialog.onClick(v);
    }
}

/*
 * Another debounced click route into ChooseValvoBexDialog.onClick, with the same forwarding as the
 * other ChooseValvoBex listeners; only the view passed in differs.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChooseValvoBexDialog;
import com.share.kouxiaoer.view.dialog.ChooseValvoBexDialog_ViewBinding;

public class ChooseValvoBexSecondClickListener extends DebouncingOnClickListener {
    public final ChooseValvoBexDialog_ViewBinding binding;
    public final ChooseValvoBexDialog dialog;

    public ChooseValvoBexSecondClickListener(ChooseValvoBexDialog_ViewBinding binding, ChooseValvoBexDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

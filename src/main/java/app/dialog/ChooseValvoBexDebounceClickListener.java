package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.dialog.ChooseValvoBexDialog;
import com.share.kouxiaoer.view.dialog.ChooseValvoBexDialog_ViewBinding;

/**
 * A second debounced click route into ChooseValvoBexDialog.onClick; the clicked view tells the
 * handler which action to take.
 */
public class ChooseValvoBexDebounceClickListener extends DebouncingOnClickListener {
    public final ChooseValvoBexDialog_ViewBinding binding;
    public final ChooseValvoBexDialog dialog;

    public ChooseValvoBexDebounceClickListener(ChooseValvoBexDialog_ViewBinding binding, ChooseValvoBexDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}

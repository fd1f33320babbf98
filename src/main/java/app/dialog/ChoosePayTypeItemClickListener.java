/*
 * List item click listener that forwards the parent, view, position and id unchanged to the
 * payment-type dialog's onItemClick. All item selection handling therefore lives in the dialog.
 * The binding is stored alongside the dialog, but only the dialog is used when a click arrives.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog_ViewBinding;

public class ChoosePayTypeItemClickListener implements AdapterView.OnItemClickListener {

    public final ChoosePayTypeDialog_ViewBinding binding;
    public final ChoosePayTypeDialog dialog;

    public ChoosePayTypeItemClickListener(ChoosePayTypeDialog_ViewBinding binding, ChoosePayTypeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.onItemClick(parent, view, position, id);
    }
}

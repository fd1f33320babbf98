/*
 * List-item click handler for ChooseAdviceDialog that forwards the parent, row view, position and
 * row id unchanged to the dialog's onItemClick.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.view.dialog.ChooseAdviceDialog;
import com.share.kouxiaoer.view.dialog.ChooseAdviceDialog_ViewBinding;

public class ChooseAdviceItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseAdviceDialog_ViewBinding binding;
    public final ChooseAdviceDialog dialog;

    public ChooseAdviceItemClickListener(ChooseAdviceDialog_ViewBinding binding, ChooseAdviceDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.onItemClick(parent, view, position, id);
    }
}

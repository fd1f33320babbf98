/*
 * List-item click handler for ChoosePatientDialog that passes the parent, row view, position and
 * id unchanged to the dialog's onItemClick.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog_ViewBinding;

public class ChoosePatientItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoosePatientDialog_ViewBinding binding;
    public final ChoosePatientDialog dialog;

    public ChoosePatientItemClickListener(ChoosePatientDialog_ViewBinding binding, ChoosePatientDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.onItemClick(parent, view, position, id);
    }
}

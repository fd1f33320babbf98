/*
 * Adapts item clicks from a list of family-package used records to the activity that shows them.
 * Each click is passed straight to the activity's own onItemClick, and the view binding is kept
 * alongside.
 */
package app.order.detail;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.order.FamilyPackageUsedRecordActivity;
import com.share.kouxiaoer.ui.main.my.order.FamilyPackageUsedRecordActivity_ViewBinding;

public class FamilyRecordItemListener implements AdapterView.OnItemClickListener {
    public final FamilyPackageUsedRecordActivity_ViewBinding binding;
    public final FamilyPackageUsedRecordActivity activity;

    public FamilyRecordItemListener(FamilyPackageUsedRecordActivity_ViewBinding binding, FamilyPackageUsedRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // All four arguments go through unchanged, so the activity sees the same position and row
        // id that the list reported.
        activity.onItemClick(adapterView, view, i, id);
    }
}

/*
 * Passes each item click of the record list straight to the record activity's own onItemClick with
 * the same parent, view, position and id, so the click handling lives in the activity.
 */
package app.physique;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.physique_test.PhysiqueTestRecordActivity;
import com.share.kouxiaoer.ui.main.home.physique_test.PhysiqueTestRecordActivity_ViewBinding;

/**
 * Forwards list item clicks from the generated view binding to the activity's onItemClick.
 */
public class PhysiqueTestRecordItemClickListener implements AdapterView.OnItemClickListener {
    public final PhysiqueTestRecordActivity_ViewBinding binding;
    public final PhysiqueTestRecordActivity activity;

    public PhysiqueTestRecordItemClickListener(PhysiqueTestRecordActivity_ViewBinding binding, PhysiqueTestRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing is filtered or changed here, so a change in click behaviour belongs in the
        // activity.
        activity.onItemClick(parent, view, position, id);
    }
}

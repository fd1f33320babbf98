/*
 * Passes list item clicks from the generated view binding to the activity's onItemClick, with the
 * same four arguments.
 */
package app.home.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.PhysiotherapyActivity;
import com.share.kouxiaoer.ui.main.home.PhysiotherapyActivity_ViewBinding;

/**
 * Forwards list item clicks from the generated view binding to the activity's onItemClick.
 */
public class PhysiotherapyItemClickListener implements AdapterView.OnItemClickListener {
    public final PhysiotherapyActivity_ViewBinding binding;
    public final PhysiotherapyActivity activity;

    public PhysiotherapyItemClickListener(PhysiotherapyActivity_ViewBinding binding, PhysiotherapyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The binding reference is kept but not used; the activity alone handles the click.
        activity.onItemClick(parent, view, position, id);
    }
}

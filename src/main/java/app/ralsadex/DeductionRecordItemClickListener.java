/*
 * Relays list item clicks on the deduction-record screen to the activity's onItemClick, passing
 * parent, view, position and id unchanged. Unlike the click listeners built on
 * DebouncingOnClickListener, nothing here filters repeated taps.
 */
package app.ralsadex;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.child_health.DeductionRecordActivity;
import com.share.kouxiaoer.ui.main.home.child_health.DeductionRecordActivity_ViewBinding;

public class DeductionRecordItemClickListener implements AdapterView.OnItemClickListener {
    public final DeductionRecordActivity_ViewBinding binding;

    public final DeductionRecordActivity activity;

    public DeductionRecordItemClickListener(
            DeductionRecordActivity_ViewBinding binding, DeductionRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}

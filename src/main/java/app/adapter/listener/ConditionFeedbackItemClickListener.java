/*
 * Bridges two levels of list. A tap inside one feedback entry's photo grid is reported to
 * ConditionFeedbackAdapter's photo click listener with the outer entry position, the tapped
 * photo's index and the photo adapter's data. The outer position and photo adapter are fixed for
 * each instance, while the inner index comes from the AdapterView callback.
 */
package app.adapter.listener;

import android.view.View;
import android.widget.AdapterView;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ConditionFeedbackAdapter;
import com.share.kouxiaoer.adapter.home.ConditionFeedbackPhotoAdapter;

public class ConditionFeedbackItemClickListener implements AdapterView.OnItemClickListener {

    public final ConditionFeedbackAdapter adapter;
    public final int position;
    public final ConditionFeedbackPhotoAdapter photoAdapter;

    public ConditionFeedbackItemClickListener(ConditionFeedbackAdapter adapter,
                                              int position, ConditionFeedbackPhotoAdapter photoAdapter) {
        this.adapter = adapter;
        this.position = position;
        this.photoAdapter = photoAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int innerPosition, long id) {
        // The guard is applied to the whole grid (parent), not to the tapped cell.
        ViewClickGuard.disableTemporarily(parent);
        if (ConditionFeedbackAdapter.getPhotoClickListener(adapter) != null) {
            // getData is read at click time, so the callback receives the photo list as it stands
            // when the tap happens.
            ConditionFeedbackAdapter.getPhotoClickListener(adapter).onPhotoClick(position, innerPosition,
                    photoAdapter.getData());
        }
    }
}

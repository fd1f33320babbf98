/*
 * Passes AdapterView item clicks straight to ChoosePhysiotherapistNextActivity.onItemClick,
 * letting the activity keep all list-click handling in one method.
 */
package app.physiotherapy;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity_ViewBinding;

public class ChoosePhysiotherapistNextListItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoosePhysiotherapistNextActivity_ViewBinding binding;

    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextListItemClickListener(ChoosePhysiotherapistNextActivity_ViewBinding binding, ChoosePhysiotherapistNextActivity act) {
        this.binding = binding;
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long offset) {
        // Position and row id go through untouched, so the activity must map them to its own data,
        // for example index 0 to the first adapter item.
        activity.onItemClick(adapterView, view, index, offset);
    }
}

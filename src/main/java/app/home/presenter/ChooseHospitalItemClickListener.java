/*
 * Item click listener for the hospital list. It passes each click to
 * ChooseHospitalActivity.onItemClick with the parent, view, position and id unchanged.
 */
package app.home.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.ChooseHospitalActivity;
import com.share.kouxiaoer.ui.main.home.ChooseHospitalActivity_ViewBinding;

public class ChooseHospitalItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseHospitalActivity_ViewBinding binding;
    public final ChooseHospitalActivity activity;

    public ChooseHospitalItemClickListener(ChooseHospitalActivity_ViewBinding binding, ChooseHospitalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All handling lives in the activity; this class only adapts the AdapterView interface to
        // it.
        activity.onItemClick(parent, view, position, id);
    }

}

/*
 * Starts map navigation for a hospital row with the same steps as
 * PhysiotherapyHospitalNavigateClickListener. It calls ViewClickGuard, then MapNavigator.navigate
 * with the context and the item's getWd, getJd and getName values.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import app.map.MapNavigator;

import com.share.kouxiaoer.adapter.home.PhysiotherapyHospitalAdapter;

public class PhysiotherapyHospitalNavigateListener implements View.OnClickListener {

    public final PhysiotherapyHospitalAdapter adapter;
    public final int position;

    public PhysiotherapyHospitalNavigateListener(PhysiotherapyHospitalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The item is fetched three times, once per argument, all at click time.
        MapNavigator.navigate(adapter.getContext(),
                adapter.getItem(position).getWd(),
                adapter.getItem(position).getJd(),
                adapter.getItem(position).getName());
    }
}

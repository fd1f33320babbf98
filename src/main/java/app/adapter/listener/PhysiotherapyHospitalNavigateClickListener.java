/*
 * Starts map navigation for a hospital row. It passes the adapter's context and the item's getWd,
 * getJd and getName values to MapNavigator.navigate, after ViewClickGuard.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import app.map.MapNavigator;

import com.share.kouxiaoer.adapter.home.PhysiotherapyHospitalAdapter;

public class PhysiotherapyHospitalNavigateClickListener implements View.OnClickListener {

    public final PhysiotherapyHospitalAdapter adapter;
    public final int position;

    public PhysiotherapyHospitalNavigateClickListener(PhysiotherapyHospitalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // Arguments go in the order Wd, then Jd, then name. Each is read from getItem(position) at
        // click time.
        MapNavigator.navigate(adapter.getContext(),
                adapter.getItem(position).getWd(),
                adapter.getItem(position).getJd(),
                adapter.getItem(position).getName());
    }
}

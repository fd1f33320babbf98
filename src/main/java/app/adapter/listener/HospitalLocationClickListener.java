/*
 * Opens map navigation for the hospital in the tapped row directly through MapNavigator, with no
 * adapter callback, using the adapter's context and the item's getWd, getJd and name values.
 */
package app.adapter.listener;

import android.view.View;

import app.map.MapNavigator;
import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChooseHospitalAdapter;

public class HospitalLocationClickListener implements View.OnClickListener {

    private final ChooseHospitalAdapter adapter;
    private final int position;

    public HospitalLocationClickListener(ChooseHospitalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The arguments are passed in the order getWd, then getJd; swapping them would change the
        // coordinates MapNavigator receives.
        MapNavigator.navigate(adapter.getContext()
                , adapter.getItem(position).getWd()
                , adapter.getItem(position).getJd()
                , adapter.getItem(position).getName());
    }
}

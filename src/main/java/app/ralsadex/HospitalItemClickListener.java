/*
 * Keeps a single-choice hospital selection on the signing screen. A tap unchecks the previously
 * selected hospital, checks the tapped one, stores its index, and then redraws the list.
 */
package app.ralsadex;

import com.share.kouxiaoer.adapter.home.SigningProductHospitalAdapter;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;

/**
 * 医院点击
 */
public class HospitalItemClickListener implements SigningProductHospitalAdapter.OnItemClickListener {
    public final SigningProductActivity activity;
    public HospitalItemClickListener(SigningProductActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(int position) {
        // -1 means nothing is selected yet. Tapping the selected row unchecks it here and
        // re-checks it just below, so the selection holds; for example, with 2 selected, tapping 2
        // leaves 2 checked, while tapping 4 moves the selection to 4.
        if (SigningProductActivity.getSelectedHospitalIndex(activity)!=-1 &&
                SigningProductActivity.getHospitals(activity).get(SigningProductActivity.getSelectedHospitalIndex(activity)).isLocalChecked()) {
            SigningProductActivity.getHospitals(activity).get(SigningProductActivity.getSelectedHospitalIndex(activity)).setLocalChecked(false);
        }
        if (!SigningProductActivity.getHospitals(activity).get(position).isLocalChecked()) {
            SigningProductActivity.getHospitals(activity).get(position).setLocalChecked(true);
            SigningProductActivity.setSelectedHospitalIndex(activity,position);
        }
        // The list is redrawn on every tap, even when the selection did not change.
        SigningProductActivity.getHospitalAdapter(activity).notifyDataSetChanged();
    }
}

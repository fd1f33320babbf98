/*
 * Binds one ConstitutionTestResult to a banner page view, caching a ButterKnife-bound ViewHolder
 * in the view's tag so each view is bound once. The background is picked by position and the texts
 * come from the result's patient.
 */
package app.physique;

import android.view.View;

import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.ui.main.home.physique_test.PhysiqueResultActivity;
import com.stx.xhb.xbanner.XBanner;

import app.util.TextFormatUtils;

/**
 * Fills one result banner page: the background cycles every three pages, then the patient's
 * result, height, weight and test time.
 */
public class PhysiqueResultBannerLoader implements XBanner.XBannerAdapter {
    public final PhysiqueResultActivity activity;

    public PhysiqueResultBannerLoader(PhysiqueResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ConstitutionTestResult result = (ConstitutionTestResult) model;
        PhysiqueResultActivity.ViewHolder holder;
        // A view without a tag has not been bound yet; later calls for the same view reuse the
        // stored holder.
        if (view.getTag() == null) {
            holder = activity.new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (PhysiqueResultActivity.ViewHolder) view.getTag();
        }
        // Backgrounds repeat every three pages: position 4 gives 4 % 3 = 1 and so
        // physique_banner_bg_1. A negative position would fall to default and leave the background
        // unchanged.
        switch (position % 3) {
            case 0:
                holder.rlayout_content.setBackgroundResource(R.drawable.physique_banner_bg);
                break;
            case 1:
                holder.rlayout_content.setBackgroundResource(R.drawable.physique_banner_bg_1);
                break;
            case 2:
                holder.rlayout_content.setBackgroundResource(R.drawable.physique_banner_bg_2);
                break;
            default:
                break;
        }
        // With a null result or patient the texts are left as they were. Blank values fall back to
        // " ？" for the type and "--" for height, weight and time.
        if (result != null && result.getPatient() != null) {
            holder.tv_constitution_type_name.setText("您的体质为" + TextFormatUtils.trimOrDefault(result.getPatient().getResult(), " ？"));
            holder.tv_patient_height.setText("身高    " + TextFormatUtils.trimOrDefault(TextFormatUtils.trimTrailingZeros(result.getPatient().getHeight()), "--") + " cm");
            holder.tv_patient_weight.setText("体重    " + TextFormatUtils.trimOrDefault(TextFormatUtils.trimTrailingZeros(result.getPatient().getWeight()), "--") + " kg");
            holder.tv_test_time.setText("测评时间    " + TextFormatUtils.trimOrDefault(result.getPatient().getTime(), "--"));
        }
    }
}

/*
 * Binds one constitution test result to each XBanner page of the physique test screen. Each page
 * view gets a ButterKnife-bound ViewHolder, created once and cached in the view's tag. The page
 * background is then picked from its position, and the text views are filled with styled text
 * built through SpanText. A page whose model or patient is null gets only the background.
 */
package app.home.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.ui.main.home.PhysiqueTestActivity;
import com.stx.xhb.xbanner.XBanner;

import app.util.SpanText;
import app.util.TextFormatUtils;

public class PhysiqueBannerAdapter implements XBanner.XBannerAdapter {
   public final PhysiqueTestActivity activity;

   public PhysiqueBannerAdapter(PhysiqueTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public void loadBanner(XBanner banner, final Object model, View view, final int position) {
      ConstitutionTestResult constitutionTestResult = (ConstitutionTestResult) model;
      PhysiqueTestActivity.ViewHolder constitutionViewHolder;
      // The holder is an inner class of the activity, hence activity.new. Storing it in the tag
      // lets a reused page view skip binding again.
      if (view.getTag() == null) {
         constitutionViewHolder = activity.new ViewHolder();
         ButterKnife.bind(constitutionViewHolder, view);
         view.setTag(constitutionViewHolder);
      } else {
         constitutionViewHolder = (PhysiqueTestActivity.ViewHolder) view.getTag();
      }
      // Backgrounds cycle every three pages: position 4 gives 4 % 3 = 1, the second drawable. A
      // negative position would give a negative remainder and fall to default, leaving the
      // background unchanged.
      switch (position % 3) {
         case 0:
            constitutionViewHolder.rlayout_content.setBackgroundResource(R.drawable.physique_banner_bg);
            break;
         case 1:
            constitutionViewHolder.rlayout_content.setBackgroundResource(R.drawable.physique_banner_bg_1);
            break;
         case 2:
            constitutionViewHolder.rlayout_content.setBackgroundResource(R.drawable.physique_banner_bg_2);
            break;
         default:
            break;
      }
      if (constitutionTestResult != null && constitutionTestResult.getPatient() != null) {

         // A locally untested result shows a prompt in place of a constitution type.
         if (constitutionTestResult.isLocalUntested()) {
            constitutionViewHolder.tv_constitution_type_name.setText(SpanText.create(activity, "看看你的体质").build());
         } else {
            // When the result is empty, it is passed through trimOrDefault with the fallback " ？"
            // and appended on the same line. A non-empty result is appended after a line break.
            if (TextFormatUtils.isEmpty(constitutionTestResult.getPatient().getResult())) {
               SpanText.SpanBuilder spanBuilder = SpanText.create(activity, "您的体质为");
               spanBuilder.append(TextFormatUtils.trimOrDefault(constitutionTestResult.getPatient().getResult(), " ？"));
               spanBuilder.setRelativeSize(1.4f);
               spanBuilder.bold();
               constitutionViewHolder.tv_constitution_type_name.setText(spanBuilder.build());
            } else {
               SpanText.SpanBuilder spanBuilder = SpanText.create(activity, "您的体质为");
               spanBuilder.append("\n" + constitutionTestResult.getPatient().getResult());
               spanBuilder.setRelativeSize(1.4f);
               spanBuilder.bold();
               constitutionViewHolder.tv_constitution_type_name.setText(spanBuilder.build());
            }
         }

         // Height and weight go through trimTrailingZeros and then trimOrDefault with "--", and
         // the unit is added afterwards, so a value replaced by the default still reads "-- cm" or
         // "-- kg".
         SpanText.SpanBuilder spanBuilder = SpanText.create(activity, "身高");
         spanBuilder.append("    ");
         spanBuilder.setRelativeSize(0.8f);
         spanBuilder.append(TextFormatUtils.trimOrDefault(TextFormatUtils.trimTrailingZeros(constitutionTestResult.getPatient().getHeight()), "--") + " cm");
         spanBuilder.setRelativeSize(0.8f);
         spanBuilder.bold();
         constitutionViewHolder.tv_patient_height.setText(spanBuilder.build());

         // The builder variable is reused, but each SpanText.create starts a new text with its own
         // label.
         spanBuilder = SpanText.create(activity, "体重");
         spanBuilder.append("    ");
         spanBuilder.setRelativeSize(0.8f);
         spanBuilder.append(TextFormatUtils.trimOrDefault(TextFormatUtils.trimTrailingZeros(constitutionTestResult.getPatient().getWeight()), "--") + " kg");
         spanBuilder.setRelativeSize(0.8f);
         spanBuilder.bold();
         constitutionViewHolder.tv_patient_weight.setText(spanBuilder.build());

         // The test time gets the "--" fallback but no unit and no trailing-zero trimming.
         spanBuilder = SpanText.create(activity, "测评时间");
         spanBuilder.append("    ");
         spanBuilder.setRelativeSize(0.8f);
         spanBuilder.append(TextFormatUtils.trimOrDefault(constitutionTestResult.getPatient().getTime(), "--"));
         spanBuilder.setRelativeSize(0.8f);
         spanBuilder.bold();
         constitutionViewHolder.tv_test_time.setText(spanBuilder.build());
      }
   }
}

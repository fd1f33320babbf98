/*
 * Click listener built on ButterKnife's DebouncingOnClickListener that sends each click it accepts
 * to PhysiqueTestActivity.onClick.
 */
package app.home.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.PhysiqueTestActivity;
import com.share.kouxiaoer.ui.main.home.PhysiqueTestActivity_ViewBinding;

public class PhysiqueClickListener extends DebouncingOnClickListener {
   public final PhysiqueTestActivity_ViewBinding binding;
   public final PhysiqueTestActivity activity;

   public PhysiqueClickListener(PhysiqueTestActivity_ViewBinding binding, PhysiqueTestActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   /**
    * The base class drops rapid repeat clicks before doClick runs, so the activity sees only
    * accepted clicks.
    */
   @Override
   public void doClick(View v) {
      activity.onClick(v);
   }
}

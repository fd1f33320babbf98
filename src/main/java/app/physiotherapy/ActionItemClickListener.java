/*
 * Adapts an AdapterView item click to the buy-action activity: each click is passed, with all four
 * arguments unchanged, to the activity's own onItemClick.
 */
package app.physiotherapy;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.physiotherapy.BuyPhysiotherapyActionActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.BuyPhysiotherapyActionActivity_ViewBinding;

public class ActionItemClickListener implements AdapterView.OnItemClickListener {

  /**
   * Held alongside the activity; onItemClick reads only the activity, not this binding.
   */
  public final BuyPhysiotherapyActionActivity_ViewBinding binding;
  public final BuyPhysiotherapyActionActivity activity;

  public ActionItemClickListener(BuyPhysiotherapyActionActivity_ViewBinding activityBuyPhysiotherapyActionActivity,
      BuyPhysiotherapyActionActivity activity) {
    this.binding = activityBuyPhysiotherapyActionActivity;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.activity.onItemClick(parent, view, position, id);
  }
}

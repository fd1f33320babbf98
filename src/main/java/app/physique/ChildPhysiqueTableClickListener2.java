/*
 * Second debounced click listener for the basic-info table activity, matching the first: the
 * clicked view goes straight to the activity's onClick.
 */
package app.physique;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity_ViewBinding;

public class ChildPhysiqueTableClickListener2 extends DebouncingOnClickListener {
  public final ChildPhysiqueTableActivity_ViewBinding binding;
  public final ChildPhysiqueTableActivity activity;

  public ChildPhysiqueTableClickListener2(ChildPhysiqueTableActivity_ViewBinding binding, ChildPhysiqueTableActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  /**
   * The activity tells which bound control was pressed from the view it receives.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

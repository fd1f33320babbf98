/*
 * Debounced click listener for the basic-info table activity; each click that gets through is
 * passed as is to that activity's onClick.
 */
package app.physique;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity_ViewBinding;

public class ChildPhysiqueTableClickListener extends DebouncingOnClickListener {
  public final ChildPhysiqueTableActivity_ViewBinding binding;
  public final ChildPhysiqueTableActivity activity;

  public ChildPhysiqueTableClickListener(ChildPhysiqueTableActivity_ViewBinding binding, ChildPhysiqueTableActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  /**
   * ButterKnife's debouncing runs doClick only for clicks it does not drop as repeats, so a quick
   * double tap reaches onClick once.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

/*
 * Second debounced click listener for the question activity, identical to the first: the clicked
 * view is passed straight to the activity's onClick.
 */
package app.physique;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableQuestionActivity;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableQuestionActivity_ViewBinding;

public class ChildPhysiqueQuestionClickListener2 extends DebouncingOnClickListener {
  public final ChildPhysiqueTableQuestionActivity_ViewBinding binding;
  public final ChildPhysiqueTableQuestionActivity activity;

  public ChildPhysiqueQuestionClickListener2(ChildPhysiqueTableQuestionActivity_ViewBinding binding, ChildPhysiqueTableQuestionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  /**
   * The activity's onClick receives the view and can tell which bound control was pressed from it.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

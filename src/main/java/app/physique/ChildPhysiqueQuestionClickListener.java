/*
 * Debounced click listener for the question activity's bound views; every click that gets through
 * is forwarded unchanged to the activity's onClick.
 */
package app.physique;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableQuestionActivity;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableQuestionActivity_ViewBinding;

public class ChildPhysiqueQuestionClickListener extends DebouncingOnClickListener {
  public final ChildPhysiqueTableQuestionActivity_ViewBinding binding;
  public final ChildPhysiqueTableQuestionActivity activity;

  public ChildPhysiqueQuestionClickListener(ChildPhysiqueTableQuestionActivity_ViewBinding binding, ChildPhysiqueTableQuestionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  /**
   * ButterKnife's DebouncingOnClickListener calls doClick only for clicks it does not drop as
   * repeats, so fast double taps reach onClick once.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

/*
 * Lifts an answer click from the inner SelfHelpYuzhenAnswersAdapter to the outer
 * SelfHelpYuzhenQuestionAdapter's OnAnswerSelectListener as onAnswerSelect(question position,
 * answer index).
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.SelfHelpYuzhenAnswersAdapter;
import com.share.kouxiaoer.adapter.home.SelfHelpYuzhenQuestionAdapter;

public class SelfHelpAnswerItemListener
  implements SelfHelpYuzhenAnswersAdapter.AnswerClickListener {

  private final SelfHelpYuzhenQuestionAdapter adapter;
  private final int position;

  public SelfHelpAnswerItemListener(SelfHelpYuzhenQuestionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(int viewId) {
    SelfHelpYuzhenQuestionAdapter.OnAnswerSelectListener listener = SelfHelpYuzhenQuestionAdapter.getListener(adapter);
    if (listener != null) {
      listener.onAnswerSelect(position, viewId);
    }
  }
}

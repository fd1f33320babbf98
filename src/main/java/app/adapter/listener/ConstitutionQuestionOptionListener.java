/*
 * Receives an option index from the inner ChildBodyConstitutionQuestionOptionAdapter2 and reports
 * it to the outer ChildBodyConstitutionQuestionAdapter2's QuestionOptionSelectListener, together
 * with the question position fixed at construction.
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionAdapter2;
import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionOptionAdapter2;

public class ConstitutionQuestionOptionListener
  implements com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionOptionAdapter2.OptionItemClickListener {

  private final com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionAdapter2 adapter;
  private final int position;

  public ConstitutionQuestionOptionListener(ChildBodyConstitutionQuestionAdapter2 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(int viewId) {
    com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionAdapter2.QuestionOptionSelectListener listener = ChildBodyConstitutionQuestionAdapter2.getOptionSelectListener(adapter);
    if (listener != null) {
      // For example, question 3 with option 1 gives onOptionSelected(3, 1).
      listener.onOptionSelected(position, viewId);
    }
  }
}

/*
 * Flowable source that scans the activity's questions in order and emits one hint. The first
 * question with no locally checked answer fills the hint with the flag, a message, child false and
 * its position, and that hint is emitted at once. If every question has a checked answer, the
 * constructor's hint is emitted as received.
 */
package app.physiotherapy;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;

import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenUnCheckedHint;
import com.share.kouxiaoer.ui.main.home.physiotherapy.SelfHelpYuzhenActivity;

public class SelfHelpYuzhenUncheckedChecker implements FlowableOnSubscribe<SelfHelpYuzhenUnCheckedHint> {
  public final SelfHelpYuzhenActivity activity;
  public final SelfHelpYuzhenUnCheckedHint hint;

  public SelfHelpYuzhenUncheckedChecker(final SelfHelpYuzhenActivity activity, final SelfHelpYuzhenUnCheckedHint hint) {
    this.activity = activity;
    this.hint = hint;
  }

  @Override
  public void subscribe(final FlowableEmitter<SelfHelpYuzhenUnCheckedHint> emitter) {
    // The list is read through getQuestions on every pass and the scan stops at the first gap. For
    // example, if questions 0 and 2 are unanswered, only index 0 is reported.
    for (int questionIndex = 0; questionIndex < SelfHelpYuzhenActivity.getQuestions(activity).size(); questionIndex++) {
      boolean answered = false;
      for (int i = 0; i < SelfHelpYuzhenActivity.getQuestions(activity).get(questionIndex).getAnswers().size(); i++) {
        if (SelfHelpYuzhenActivity.getQuestions(activity).get(questionIndex).getAnswers().get(i).isLocalChecked()) {
          answered = true;
        }
      }
      if (!answered) {
        hint.setHaveUnCheck(true);
        hint.setHintContent("未选中项：" + SelfHelpYuzhenActivity.getQuestions(activity).get(questionIndex).getShowTitle());
        hint.setChild(false);
        hint.setShowCurrentPostion(questionIndex);
        emitter.onNext(hint);
        return;
      }
    }
    emitter.onNext(hint);
  }
}

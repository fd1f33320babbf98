/*
 * Handles the result of checking the current page for unanswered questions. If some are
 * unanswered, it shows the hint text as a toast and scrolls the root view to the given position.
 * Otherwise, it moves the flow on through goNextStep.
 */
package app.consultation;

import com.share.kouxiaoer.entity.resp.main.home.ConDitionCollectUnCheckedHint;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity;

import io.reactivex.functions.Consumer;

public class UncheckedHintConsumer implements Consumer<ConDitionCollectUnCheckedHint> {
  public final ConditionCollectActivity activity;

  public UncheckedHintConsumer(ConditionCollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(ConDitionCollectUnCheckedHint conDitionCollectUnCheckedHint) {
    // The next button is re-enabled first, so it is usable again whatever the result, including a
    // null hint.
    activity.btn_next.setEnabled(true);
    if (conDitionCollectUnCheckedHint != null) {
      if (conDitionCollectUnCheckedHint.isHaveUnCheck()) {
        activity.showToast(conDitionCollectUnCheckedHint.getHintContent());
        // The hint carries both scroll coordinates, so the view jumps to the unanswered question,
        // for example to (0, 640).
        activity.scrollView_root.scrollTo(conDitionCollectUnCheckedHint.getScrollX(), conDitionCollectUnCheckedHint.getScrollY());
      } else {
        ConditionCollectActivity.goNextStep(activity);
      }
    }
  }
}

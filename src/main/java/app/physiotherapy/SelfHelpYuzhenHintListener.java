/*
 * Receives the result of SelfHelpYuzhenUncheckedChecker. It re-enables the next button first. If a
 * question is unanswered, it toasts the hint and scrolls the question list to that question.
 * Otherwise it opens a yes/no dialog whose yes is handled by SelfHelpYuzhenSubmitListener.
 */
package app.physiotherapy;

import io.reactivex.functions.Consumer;

import app.helper.DialogUtils;

import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenUnCheckedHint;
import com.share.kouxiaoer.ui.main.home.physiotherapy.SelfHelpYuzhenActivity;

public class SelfHelpYuzhenHintListener implements Consumer<SelfHelpYuzhenUnCheckedHint> {
  public final SelfHelpYuzhenActivity activity;

  public SelfHelpYuzhenHintListener(final SelfHelpYuzhenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(final SelfHelpYuzhenUnCheckedHint hint) {
    // This runs before the null check, so the button comes back even when the hint is null.
    this.activity.btn_next.setEnabled(true);
    if (hint != null) {
      if (hint.isHaveUnCheck()) {
        this.activity.showToast(hint.getHintContent());
        this.activity.lv_self_help_yuzhen_question.smoothScrollToPosition(hint.getShowCurrentPostion());
      }
      else {
        DialogUtils.showYesNoDialog(this.activity, "提示", "是否提交自助预诊答案？", "否", "是", new SelfHelpYuzhenSubmitListener(this));
      }
    }
  }
}

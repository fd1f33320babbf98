/*
 * Yes handler for the submit dialog. It reaches the activity through the hint listener that opened
 * the dialog and calls summarizeAnswers; no does nothing.
 */
package app.physiotherapy;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.SelfHelpYuzhenActivity;

public class SelfHelpYuzhenSubmitListener implements ConfirmCancelListener {
  public final SelfHelpYuzhenHintListener owner;

  public SelfHelpYuzhenSubmitListener(final SelfHelpYuzhenHintListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClickYes() {
    SelfHelpYuzhenActivity.summarizeAnswers(this.owner.activity);
  }

  @Override
  public void onClickNo() {
  }
}

/*
 * Confirm dialog listener for SelfHelpYuzhenActivity. Yes calls openNextStep on the activity with
 * false, and no leaves the activity as it is.
 */
package app.physiotherapy;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.SelfHelpYuzhenActivity;

public class SelfHelpYuzhenCloseListener implements ConfirmCancelListener {
  public final SelfHelpYuzhenActivity activity;

  public SelfHelpYuzhenCloseListener(final SelfHelpYuzhenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClickYes() {
    SelfHelpYuzhenActivity.openNextStep(this.activity, false);
  }

  @Override
  public void onClickNo() {
  }
}

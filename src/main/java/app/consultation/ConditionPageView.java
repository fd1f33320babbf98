/*
 * View contract for showing one condition page, with a flag for modify mode, and for showing an
 * error code and message.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;

public interface ConditionPageView extends IBaseView {
  void showConditionPage(ConditionConllectPageType page, boolean isModifyMode);

  void showErrorMessage(String code, String msg);
}

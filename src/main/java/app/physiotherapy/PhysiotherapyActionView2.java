/*
 * View contract for the action screen: show a loaded action, or show a failure with its code and
 * message.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;

public interface PhysiotherapyActionView2 extends IBaseView {

  void showAction(PhysiotherapyAction action);

  void showFailure(String code, String message);
}

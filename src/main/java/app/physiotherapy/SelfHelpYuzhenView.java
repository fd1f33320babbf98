/*
 * View contract for the question screen: showQuestions receives the loaded question list, and
 * showFailure the server's code and message.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenQuestion;

import java.util.List;

public interface SelfHelpYuzhenView extends IBaseView {
  void showQuestions(List<SelfHelpYuzhenQuestion> questions);

  void showFailure(java.lang.String code, java.lang.String msg);
}

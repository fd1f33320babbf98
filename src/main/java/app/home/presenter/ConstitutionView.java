/*
 * View side of the constitution screen, receiving the parsed test results or an error status and
 * message.
 */
package app.home.presenter;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;

import java.util.List;

public interface ConstitutionView extends IBaseView {
   //加载体质测试成功
   void showConstitutionResults(List<ConstitutionTestResult> results);
   //请求错误
   void onRequestError(String status, String msg);
}

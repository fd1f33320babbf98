/*
 * Presenter that requests the user's constitution test result and hands the response to
 * ConstitutionResultCallback, which reports back through the attached ConstitutionView.
 */
package app.home.presenter;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ConstitutionManagementParam;

public class ConstitutionPresenter extends BasePresenter<ConstitutionView> implements ConstitutionContract {

   //加载体质测试结果
   public void loadConstitutionResult(Context context) {
      // With no attached view, no loading dialog is shown and no request is sent.
      if (isViewAttached()){
         mView.showLoadingDialog();

         ConstitutionManagementParam param = new ConstitutionManagementParam();
         param.setCode("health.patient.getResult");
         KXEApplication application = (KXEApplication) context.getApplicationContext();
         // The user id is set only when the application object is present; otherwise the request
         // goes out without one.
         if (application != null){
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
         }
         // The callback's onFinish dismisses the loading dialog shown above.
         addSubscription(getApiService(context).getConstitutionTestResult(param),new ConstitutionResultCallback(this));
      }
   }

    // 供回调访问当前视图
    public ConstitutionView getView() { return mView; }
}

/*
 * View contract that receives either the loaded AppVersion or a failure code and message, on top
 * of IBaseView.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.AppVersion;

public interface AppVersionView extends IBaseView {

    void onAppVersionLoaded(AppVersion appVersion);

    void onAppVersionFailed(String code, String errorMsg);

}

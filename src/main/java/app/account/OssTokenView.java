/*
 * View contract that receives either the loaded OSS STS token or a failure code and message.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;

public interface OssTokenView extends IBaseView {

    void onOssTokenLoaded(OssstsToken ossstsToken);

    void onOssTokenFailed(String code, String errorMsg);

}

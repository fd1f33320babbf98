/*
 * View contract that receives an agreement text together with the key it was requested for.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;

public interface ClauseView extends IBaseView {
    void showClause(String key, String data);
}

/*
 * View contract through which the bind presenter reports a bind success or a bind error.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;

public interface BindLoginView extends IBaseView{
    void showBindSuccess(String wxUnionid);
    void showBindError(String status,String msg);
}

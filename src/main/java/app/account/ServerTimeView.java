/*
 * View contract that receives either a ServerTime or the status and message of a failed
 * server-time request.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.ServerTime;

public interface ServerTimeView extends IBaseView {
    void showServerTime(ServerTime serverTime);
    void showServerTimeError(String status, String msg);
}

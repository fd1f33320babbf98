/*
 * View contract that receives a sent SMS code, or the status and message of a failed request.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

public interface SmsView extends IBaseView {
    void showSms(SendSms sms);
    void showSmsError(String status, String msg);
}

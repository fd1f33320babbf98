/*
 * View contract for the booking screen: shows the booking result string, or a server error code
 * and message.
 */
package app.appointment2;

import com.share.kouxiaoer.common.IBaseView;

public interface TipGuahaoDetailView extends IBaseView {

    void showServerTimeError(String code, String msg);

    void showAppointmentResult(String data);
}

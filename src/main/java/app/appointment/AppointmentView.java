/*
 * View contract for the appointment screen: showing tip Guahao lists and errors, and reacting when
 * a submit or cancel completes.
 */
package app.appointment;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;

import java.util.List;

public interface AppointmentView extends IBaseView {
    void showAppointmentError(String status, String msg);

    void showTipGuahao(List<TipGuahao> tipGuahao);

    void onSubmitted();

    void onCancelled();
}

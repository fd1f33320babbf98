/*
 * View contract for the hospital list screen, receiving the sorted hospitals or an error status
 * and message.
 */
package app.home.presenter;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.List;

public interface HospitalListView extends IBaseView {
    //加载数据 成功 带参数
    void showHospitals(List<Hospital> result);

    //请求错误
    void onRequestError(String status, String msg);
}

/*
 * View contract for the detail presenter: shows the loaded details, a failure code and message, or
 * a status string.
 */
package app.appointment2;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;

public interface TipGuahaoView extends IBaseView {
    void showTipGuahao(TipGuahao data);

    void onRequestFailed(String code, String msg);

    void showStatus(String statusCode);

}

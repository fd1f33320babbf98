/*
 * Screen contract that receives either parsed registration data or an error code and message.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.Register;

public interface RegisterView extends IBaseView {
    void showRegister(Register p_data);

    void showError(String p_code, String p_msg);
}

/*
 * Update screen contract: failures carry the server status and message, and success carries
 * nothing.
 */
package app.valvobex;

import com.share.kouxiaoer.common.IBaseView;

public interface UpdateValvoBexView extends IBaseView {
    void showFailure(String status, String message);
    void onUpdateSuccess();
}

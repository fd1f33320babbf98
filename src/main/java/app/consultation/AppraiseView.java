/*
 * What the appraisal flow reports to: success with the record id and a status value, or an error
 * code and message.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;

public interface AppraiseView extends IBaseView {
    void onAppraiseSuccess(String recordId, int type);

    void showAppraiseError(String code, String message);
}

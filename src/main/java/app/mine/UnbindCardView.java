/*
 * Unbind outcomes: success with the patient number, failure with a code and message, or card
 * missing.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;

public interface UnbindCardView extends IBaseView {

	void onUnbindSuccess(String patientNo);
	void onUnbindFailed(String errorCode, String errorMsg);
	void onCardNotFound();
}

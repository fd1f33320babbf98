/*
 * Empty view interface that adds nothing to the base view contract.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;

public interface ConsultationView2 extends IBaseView {
}

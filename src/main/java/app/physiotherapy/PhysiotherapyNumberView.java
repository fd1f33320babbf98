/*
 * View type for PhysiotherapyPresenter that adds no methods to IBaseView.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;

public interface PhysiotherapyNumberView extends IBaseView {
}

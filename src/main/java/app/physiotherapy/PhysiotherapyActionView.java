/*
 * View contract for physiotherapy action screens. On top of IBaseView it declares callbacks to
 * show an action, its content, a submitted order, a project order and already-bought counts. It
 * also declares callbacks for an error given as code and message, and for an empty state.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyProjectOrder;

import java.util.List;

public interface PhysiotherapyActionView extends IBaseView {
    void showAction(PhysiotherapyAction data);

    void showActionContent(PhysiotherapyActionContent data);

    void showSubmitOrder(PhysiotherapyActionSubmitOrder data);

    void showProjectOrder(PhysiotherapyProjectOrder data);

    void showError(String code, String msg);

    void showEmpty();

    void showAlreadyBought(List<AlreadyBuyPhysiotherapyNumber> data);
}

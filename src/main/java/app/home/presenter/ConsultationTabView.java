/*
 * View contract that receives the list of consultation tabs to show.
 */
package app.home.presenter;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationTab;

import java.util.List;

public interface ConsultationTabView extends IBaseView {
    void showTabs(List<ConsultationTab> result);
}

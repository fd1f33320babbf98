/*
 * Screen interface that HomePresenter's callbacks draw into: banners, one action block, a hospital
 * list sorted by distance, and failures.
 */
package app.home.presenter;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;

import java.util.List;

/**
 * The physiotherapy home screen as HomePresenter's callbacks see it.
 */
public interface PhysiotherapyView extends IBaseView {

    void showBanners(List<AdInfo> banners);

    /**
     * The view gets a single parsed action object, not a list.
     */
    void showActions(PhysiotherapyAction action);

    void showHospitalList(List<Hospital> hospitals);

    void showFailure(String errorCode, String errorMessage);
}

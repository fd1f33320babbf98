package app.home.presenter;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesType;

import java.util.List;

/**
 * View of the health headlines screen: the headline categories, or the server's refusal.
 */
public interface HealthHeadlinesView extends IBaseView {
    void showTypes(List<HealthHeadlinesType> types);

    void showFailure(String errorCode, String errorMessage);
}

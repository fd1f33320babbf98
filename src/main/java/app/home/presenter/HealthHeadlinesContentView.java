package app.home.presenter;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesContent;

/**
 * View of one headline category page: a page of headlines, or the server's refusal.
 */
public interface HealthHeadlinesContentView extends IBaseView {
    void showHeadlines(HealthHeadlinesContent headlines);

    void showFailure(String errorCode, String errorMsg);
}

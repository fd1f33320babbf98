/*
 * Contract that the home presenter's callbacks drive. It covers failure and status display, home
 * info and its error, tips, health headlines and a single ad, plus the onSaved, onActionSuccess
 * and onDone hooks that the result callbacks call when status is "0".
 */
package app.appointment;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesContent;
import com.share.kouxiaoer.entity.resp.main.home.HomeInfo;
import com.share.kouxiaoer.entity.resp.main.home.Tip;

import java.util.List;

public interface HomeView extends IBaseView {

    void showFailure(String status, String msg);

    void showHomeInfoError(String status, String content);

    void showHomeInfo(HomeInfo homeInfo);

    void showTips(List<Tip> tips);

    void showStatusMessage(String status, String msg);

    void showHealthHeadlines(HealthHeadlinesContent headlinesContent);

    void onSaved();

    void onActionSuccess();

    void onDone();

    void showAd(AdInfo adInfo);
}

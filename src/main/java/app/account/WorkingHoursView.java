/*
 * View contract that receives the working-hours data with an isRefresh flag, or a failure code and
 * message.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.WorkingHoursAndOnline;

public interface WorkingHoursView extends IBaseView {

    void onWorkingHoursLoaded(WorkingHoursAndOnline workingHoursAndOnline, boolean isRefresh);

    void onWorkingHoursFailed(String code, String errorMsg);

}

/*
 * View contract for the ValvoBex list load, which delivers either the list or a failure code and
 * message.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

public interface ValvoBexView extends IBaseView {
    void onHospitalCardsLoaded(List<ValvoBex> list);

    void onHospitalCardsFailed(String code, String errorMsg);
}

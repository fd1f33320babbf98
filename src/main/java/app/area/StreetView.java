/*
 * Street screen contract: receives the loaded areas or a failure's code and message.
 */
package app.area;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.Area;

import java.util.List;

public interface StreetView extends IBaseView {

  void showError(String errCode, String errMsg);

  void showAreas(List<Area> loadStreetData);
}

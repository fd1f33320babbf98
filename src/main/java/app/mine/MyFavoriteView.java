/*
 * Screen contract that receives either the parsed favorite data or an error code with its message.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.MyFavorite;

public interface MyFavoriteView extends IBaseView {
  void showFavorite(MyFavorite p_data);

  void showError(String p_code, String p_msg);
}

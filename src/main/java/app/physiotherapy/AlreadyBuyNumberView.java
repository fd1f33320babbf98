/*
 * View contract driven by AlreadyBuyListPresenterCallback: showAlreadyBuyList is called on status
 * "0", and showFailure with the server's status and message otherwise.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;

import java.util.List;

public interface AlreadyBuyNumberView extends IBaseView {
  void showFailure(java.lang.String code, java.lang.String msg);

  void showAlreadyBuyList(List<AlreadyBuyPhysiotherapyNumber> list);
}

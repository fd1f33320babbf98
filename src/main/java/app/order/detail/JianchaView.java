package app.order.detail;

import android.graphics.Bitmap;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailJiancha;

/**
 * The view contract JianchaCallback casts to. showJiancha gets data on status "0", and showError
 * gets any other status with its message.
 */
public interface JianchaView extends IBaseView {

  void showRefundSuccess();

  void showQrCode(Bitmap bmap);

  void showJiancha(OrderDetailJiancha data);

  void showError(String code, String msg);

  void showFailure(Throwable error);
}

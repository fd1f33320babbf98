/*
 * Creates the SDK API handle and starts a payment from a JSON order string, feeding
 * WxPayOnSubscribe into WxPayResultHandler so the callback runs on the main thread.
 */
package app.pay;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.schedulers.Schedulers;
import app.util.TextFormatUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

public class WxPayHelper {
  /**
   * 创建WxApi
   */
  public static IWXAPI createApi(Context context) {
    // Each call builds a new API instance; WxPayOnSubscribe registers the same app id on it.
    return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
  }

  /**
   * 微信支付方法
   */
  public static void pay(Context context, String orderJson, WxPayCallback callback) {
    // An empty order string returns without invoking the callback.
    if (TextFormatUtils.isEmptyString(orderJson)) {
      return;
    }
    // The trampoline scheduler keeps the request on the calling thread.
    Flowable.create(new WxPayOnSubscribe(context, orderJson), BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.trampoline())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WxPayResultHandler(callback));
  }

  public interface WxPayCallback {
    void onSuccess();

    void onFailure();
  }
}

/*
 * Starts a payment by feeding an AlipayOnSubscribe flowable into an AlipayResultHandler, with
 * results delivered on the main thread.
 */
package app.pay;

import android.app.Activity;

import io.reactivex.schedulers.Schedulers;
import app.util.TextFormatUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

/**
 * 方便调用支付宝支付
 */
public class AlipayPayHelper {
  public static void pay(Activity activity, String orderInfo,
      final AlipayPayCallback callback) {
    // Empty order info returns at once; the callback is never invoked.
    if (TextFormatUtils.isEmptyString(orderInfo)) {
      return;
    }
    
    // The trampoline scheduler runs the payment call on the calling thread; only delivery moves.
    Flowable.create(new AlipayOnSubscribe(activity, orderInfo), BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.trampoline())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AlipayResultHandler(callback));
  }

  public interface AlipayPayCallback {
    void onSuccess(String code, String msg, String result);

    void onFailure(String code, String msg, String result);
  }
}

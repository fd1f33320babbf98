/*
 * Maps the emitted boolean to the callback, true to onSuccess and false to onFailure; without a
 * callback nothing happens.
 */
package app.pay;

import io.reactivex.functions.Consumer;

public final class WxPayResultHandler implements Consumer<Boolean> {
  public final WxPayHelper.WxPayCallback callback;

  public WxPayResultHandler(WxPayHelper.WxPayCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(Boolean result) {
    if (callback != null) {
      if (result) {
        callback.onSuccess();
      } else {
        callback.onFailure();
      }
    }
  }
}

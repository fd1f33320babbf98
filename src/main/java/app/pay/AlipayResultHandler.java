/*
 * Turns the raw result map into a PayResult and reports success or failure to the callback by its
 * status string.
 */
package app.pay;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class AlipayResultHandler implements Consumer<Map<String, String>> {
  public final AlipayPayHelper.AlipayPayCallback callback;

  public AlipayResultHandler(AlipayPayHelper.AlipayPayCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(Map<String, String> result) {
    PayResult payResult = new PayResult(result);
    String resultInfo = payResult.getResult();
    String resultStatus = payResult.getResultStatus();
    // With no callback the parsed result is dropped.
    if (callback != null) {
      // Both branches pass the status as the code and the result text unchanged; only the failure
      // message appends the raw status.
      if (TextUtils.equals(resultStatus, "9000")) {
        // 判断resultStatus 为9000则代表支付成功
        callback.onSuccess(resultStatus, "支付成功！", resultInfo);
      } else {
        // 判断resultStatus 为非9000则代表可能支付失败
        callback.onFailure(resultStatus, "支付失败！错误码：" + resultStatus, resultInfo);
      }
    }
  }
}

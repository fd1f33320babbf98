/*
 * On subscribe, runs one payment request through the payment SDK with the activity and order
 * string given at construction, and emits the result map.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;

import java.util.Map;

public final class AlipayOnSubscribe implements FlowableOnSubscribe<Map<String, String>> {
  public final Activity activity;
  public final String orderInfo;

  public AlipayOnSubscribe(Activity activity, String orderInfo) {
    this.activity = activity;
    this.orderInfo = orderInfo;
  }

  @Override public void subscribe(FlowableEmitter<Map<String, String>> emitter) throws Exception {
    // 构造PayTask 对象
    PayTask alipay = new PayTask(activity);
    // 调用支付接口，获取支付结果
    Map<String, String> result = alipay.payV2(orderInfo, true);
    // A null result emits nothing, so the result handler is not called.
    if (result != null) {
      emitter.onNext(result);
    }
  }
}

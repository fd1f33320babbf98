/*
 * When subscribed, builds a payment request from a JSON order string and emits whether sending it
 * returned true; a JSON parse failure is logged and emitted as false.
 */
package app.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.util.LogUtils;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

public final class WxPayOnSubscribe implements FlowableOnSubscribe<Boolean> {
  public final Context context;
  public final String orderJson;

  public WxPayOnSubscribe(Context context, String orderJson) {
    this.context = context;
    this.orderJson = orderJson;
  }

  @Override public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
    // 创建 IWXAPI 的实例
    IWXAPI api = WxPayHelper.createApi(context);
    // 将该 app 注册到微信
    api.registerApp("YOUR_WECHAT_APP_ID");
    // If the client app is not installed nothing is emitted, so the callback gets neither success
    // nor failure.
    if (!api.isWXAppInstalled()) {
      return;
    }
    JSONObject wxPayInfo = null;
    try {
      wxPayInfo = new JSONObject(orderJson);
    } catch (JSONException e) {
      e.printStackTrace();
      LogUtils.error(context.getClass().getName(), "-wxpay()--", e);
    }
    if (wxPayInfo != null) {
      PayReq req = new PayReq();
      // optString gives an empty string for absent keys, so parseable JSON with missing fields
      // still sends a request, with those fields empty.
      req.appId = wxPayInfo.optString("appid");// 微信分配的公众号ID
      req.partnerId = wxPayInfo.optString("partnerid");// 微信支付分配的商户号
      req.prepayId = wxPayInfo.optString("prepayid");// 预支付交易会话ID
      req.packageValue = wxPayInfo.optString("packagestr");
      req.nonceStr = wxPayInfo.optString("noncestr");// 随机字符串
      req.timeStamp = wxPayInfo.optString("timestamp");// 时间戳
      req.sign = wxPayInfo.optString("sign");// 签名
      // True or false here becomes onSuccess or onFailure in WxPayResultHandler.
      emitter.onNext(api.sendReq(req));
    } else {
      emitter.onNext(false);
    }
  }
}

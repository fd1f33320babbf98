/*
 * WeChat Pay callback for the appointment detail screen. On success, it only sets the static
 * WXPayEntryActivity.payFrom to this screen's marker string, and failure does nothing. Because the
 * field is static, the value stays until other code overwrites it.
 */
package app.appointment2;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class TipPayCallback implements WxPayHelper.WxPayCallback {
    public final TipGuahaoDetailActivity activity;

    public TipPayCallback(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_tip_yuyue_detail";
    }

    @Override
    public void onFailure() {

    }
}

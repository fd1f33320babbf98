/*
 * On success, marks WXPayEntryActivity.payFrom with this flow's tag; beyond that, neither callback
 * does anything.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

/**
 * 微信支付的回调
 */

public class WxPayListener implements WxPayHelper.WxPayCallback {
    public final PhysiotherapyActionPayActivity activity;

    public WxPayListener(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // 支付失败的话就什么都不干
    }

    @Override
    public void onSuccess() {
        // payFrom is a static field shared by every caller that writes it, so the last write wins.
        WXPayEntryActivity.payFrom = "pay_from_physiotherapy_action_pay";
    }
}

/*
 * WeChat Pay callback for ChoosePhysiotherapistNextActivity. On success it records, in the static
 * WXPayEntryActivity.payFrom, which flow started the payment; failure is ignored.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class ChoosePhysiotherapistNextWxPayCallback implements WxPayHelper.WxPayCallback {
    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextWxPayCallback(ChoosePhysiotherapistNextActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess() {
        // Being static, the tag persists until another flow overwrites it;
        // PhysiotherapyPayWxPayCallback, for example, writes its own value.
        WXPayEntryActivity.payFrom = "pay_from_choose_physiotherapist_next";
    }

    @Override
    public void onFailure() {
        // ignore
    }
}

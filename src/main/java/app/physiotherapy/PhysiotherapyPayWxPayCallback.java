/*
 * WeChat Pay callback for PhysiotherapyPayActivity that, on success, tags the static
 * WXPayEntryActivity.payFrom with this flow's name; failure is ignored.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class PhysiotherapyPayWxPayCallback implements WxPayHelper.WxPayCallback {

    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayWxPayCallback(PhysiotherapyPayActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess() {
        // The static tag stays set until another flow, such as
        // ChoosePhysiotherapistNextWxPayCallback, overwrites it.
        WXPayEntryActivity.payFrom = "pay_from_physiotherapist_pay";
    }

    @Override
    public void onFailure() {
        // ignore
    }
}

package com.share.kouxiaoer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.share.kouxiaoer.entity.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.event.EventBusHelper;
import app.pay.WxPayHelper;

/**
 * WeChat opens this screen with the result of a payment. The result goes to the screen that
 * started the payment as a PayEvent tagged with payFrom (0 paid, -1 failed, -2 cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /** Set by the screen that starts a WeChat payment, before WeChat answers. */
    public static String payFrom;

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WxPayHelper.createApi(this);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payFrom != null) {
            EventBusHelper.getInstance().post(new PayEvent(payFrom, resp.errCode, resp.errStr));
        }
        finish();
    }
}

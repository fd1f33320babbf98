/*
 * Reports an SDK call's outcome: an untyped result, or module, code and message.
 */
package com.share.kouxiaoer.util.tencent_im.event;

//=================== 处理 SDK 回调 ===================
public interface TencentIMCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);

}

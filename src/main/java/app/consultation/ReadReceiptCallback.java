/*
 * Callback for marking an IM message read. It logs either success or the error code and
 * description under the chat activity's tag, and changes no state.
 */
package app.consultation;

import com.tencent.imsdk.TIMCallBack;

import app.util.LogUtils;

public class ReadReceiptCallback implements TIMCallBack {

    public final ChatIMEventListener eventListener;

    public ReadReceiptCallback(ChatIMEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onError(int code, String desc) {
        LogUtils.log(eventListener.activity.TAG, "Tencent IM-标记已读:  失败, code = " + code + ", desc = " + desc);
    }

    @Override
    public void onSuccess() {
        LogUtils.log(eventListener.activity.TAG, "Tencent IM-标记已读:  成功");
    }
}

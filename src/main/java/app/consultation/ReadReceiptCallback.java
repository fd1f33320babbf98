package app.consultation;

import com.tencent.imsdk.TIMCallBack;

import app.util.LogUtils;

/**
 * Read-report result for one message; both outcomes are only logged, and a failure is not retried
 * here.
 */
public class ReadReceiptCallback implements TIMCallBack {

    public final ChatIMEventListener eventListener;

    public ReadReceiptCallback(ChatIMEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onError(int p0, String p1) {
        LogUtils.log(eventListener.activity.TAG, "Tencent IM-标记已读:  失败, code = " + p0 + ", desc = " + p1);
    }

    @Override
    public void onSuccess() {
        LogUtils.log(eventListener.activity.TAG, "Tencent IM-标记已读:  成功");
    }
}

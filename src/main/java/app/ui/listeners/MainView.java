package app.ui.listeners;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.ImSig;

/**
 * View of the main screen: the Tencent IM signature, and a web page opened with given content.
 */
public interface MainView extends IBaseView {
    void onImSigLoaded(ImSig imSig);

    void onImSigFailed(String errorCode, String errorMsg);

    void openWebWithContent(String content);
}

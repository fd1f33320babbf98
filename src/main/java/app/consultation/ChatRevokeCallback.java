/*
 * Handles the server reply to a request to revoke one chat message. The JSON data string is parsed
 * into a status response. Status "0" rewrites the held Chat in place as a revoked message and asks
 * the presenter's revoke view to show it again. Other statuses fall through to onFailure, which
 * reports the status against that same chat. onFinish dismisses the loading dialog.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ChatRevokeCallback extends RxCallback<Response<Resp<String>>> {

    public final ConsultationChatPresenter presenter;
    /**
     * The message being revoked. It is changed in place on success, so every holder of this same
     * object sees the new text and flag.
     */
    public final Chat chat;

    public ChatRevokeCallback(ConsultationChatPresenter presenter, Chat chat) {
        this.presenter = presenter;
        this.chat = chat;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> result = response.body();
        if (TextFormatUtils.isEmptyString(result.getData())) {
            return;
        }
        RespData<String> respStatus = JSON.parseObject(result.getData(), new RevokeTypeRef(ChatRevokeCallback.this));
        if (respStatus == null) {
            return;
        }
        switch (respStatus.getStatus()) {
            case "0":
                // The contents are replaced with a fixed notice that the user revoked a message,
                // and the revoke flag is set, before the view is asked to display the chat again.
                chat.setContents("您撤回了一条消息");
                chat.setRevoke(true);
                ConsultationView3 view = ConsultationChatPresenter.getRevokeView(presenter);
                view.showChatMessage(chat);
                break;
            default:
                onFailure(respStatus.getStatus(), respStatus.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String status, String message) {
        // The failure is tied to the specific chat, so the view can mark that one message rather
        // than the whole screen.
        ConsultationView3 revokeFailureView = ConsultationChatPresenter.getRevokeFailureView(presenter);
        revokeFailureView.showChatMessageStatus(chat, status, message);
    }

    @Override
    public void onFinish() {
        ConsultationView3 revokeLoadingView = ConsultationChatPresenter.getRevokeLoadingView(presenter);
        revokeLoadingView.dismissLoadingDialog();
    }
}

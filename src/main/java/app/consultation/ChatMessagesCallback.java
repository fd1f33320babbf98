/*
 * Handles the server reply to a chat history request. The reply's JSON data string is parsed by
 * fastjson into a status, a server timestamp and a list of chats. Status "0" hands the list to the
 * presenter's history view. Any other status goes through onFailure, which shows it on the
 * presenter's view. onFinish dismisses the loading dialog on the presenter's loading view.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ChatMessagesCallback extends RxCallback<Response<Resp<String>>> {

    /**
     * Passed unchanged to showChatHistory, together with the parsed messages and the server
     * timestamp.
     */
    public final int chatType;

    public ChatMessagesCallback(ConsultationChatPresenter presenter, int chatType) {
        this.presenter = presenter;
        this.chatType = chatType;
    }

    public final ConsultationChatPresenter presenter;
    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> respMessages = response.body();
        // An empty data string, or one that parses to null, ends handling here without any view
        // update from this method.
        if (TextFormatUtils.isEmptyString(respMessages.getData())) {
            return;
        }
        RespData<List<Chat>> respData = JSON.parseObject(respMessages.getData(), new ChatListTypeReference(ChatMessagesCallback.this));
        if (respData == null) {
            return;
        }

        switch (respData.getStatus()) {
            case "0":
                ConsultationView3 historyView = ConsultationChatPresenter.getHistoryView(presenter);
                historyView.showChatHistory(chatType, respData.getServerTimeStamp(), respData.getData());
                break;
            default:
                // Server error statuses reuse onFailure, so they reach the same showRecordStatus
                // call as failures reported to this callback from outside.
                onFailure(respData.getStatus(), respData.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String status, String message) {
        ConsultationView3 view = ConsultationChatPresenter.getView(presenter);
        view.showRecordStatus(status, message);
    }

    @Override
    public void onFinish() {
        ConsultationView3 loadingView = ConsultationChatPresenter.getLoadingView(presenter);
        loadingView.dismissLoadingDialog();
    }
}

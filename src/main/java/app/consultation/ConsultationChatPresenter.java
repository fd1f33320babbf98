/*
 * Runs the chat screen's server calls against the attached ConsultationView3. Each request method
 * first checks that a view is attached, builds a parameter carrying its HttpConfig code, and hands
 * the API call and a callback to addSubscription. Record, history and revoke replies go to
 * separate callback classes, which reach the view through the static accessors; the menu and
 * confirmation replies are handled inline. Each inline reply carries a JSON string in the body's
 * data, which fastjson parses into RespData, where status "0" means success. The OSS token
 * presenter is created only in attachView, so requestOssToken does nothing before the first
 * attach.
 */
package app.consultation;

import android.content.Context;

import app.account.OssTokenPresenter;
import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ChatRecordParam;
import com.share.kouxiaoer.entity.req.ConditionConfirmParam;
import com.share.kouxiaoer.entity.req.MenuParam;
import com.share.kouxiaoer.entity.req.QueryRecordParam;
import com.share.kouxiaoer.entity.req.RevokeGroupMessageParam;
import com.share.kouxiaoer.entity.req.RevokeMessageParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.entity.resp.main.home.ChatMenu;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;

/**
 * Presenter of the chat with a doctor: the consultation record, its message history, the chat
 * menus, confirming a condition message, revoking a message, and the OSS token for image upload
 * (through an OssTokenPresenter on the same view).
 */
public class ConsultationChatPresenter extends BasePresenter<ConsultationView3> {

    /**
     * Created anew on every attachView and attached to the same view; it is null before the first
     * attach, which is why the methods that use it check it first.
     */
    public OssTokenPresenter ossPresenter;

    // The callbacks reach the attached view through these accessors.
    public static ConsultationView3 getView(ConsultationChatPresenter p) { return p.mView; }
    public static ConsultationView3 getHistoryView(ConsultationChatPresenter p) { return p.mView; }
    public static ConsultationView3 getLoadingView(ConsultationChatPresenter p) { return p.mView; }
    public static ConsultationView3 getRevokeView(ConsultationChatPresenter p) { return p.mView; }
    public static ConsultationView3 getRevokeFailureView(ConsultationChatPresenter p) { return p.mView; }
    public static ConsultationView3 getRevokeLoadingView(ConsultationChatPresenter p) { return p.mView; }
    public static ConsultationView3 getDetailView(ConsultationChatPresenter p) { return p.mView; }
    /**
     * Unlike the plain accessors, this one and getFailureViewOrNull return null once the view is
     * detached, so their callers have to handle a null view.
     */
    public static ConsultationView3 getDetailViewOrNull(ConsultationChatPresenter p) { return p.isViewAttached() ? p.mView : null; }
    public static ConsultationView3 getFailureView(ConsultationChatPresenter p) { return p.mView; }
    public static ConsultationView3 getFailureViewOrNull(ConsultationChatPresenter p) { return p.isViewAttached() ? p.mView : null; }

    @Override
    public void attachView(IBaseView view) {
        // The base attach runs first; the nested presenter is then attached to the same view, so
        // both presenters report to a single view.
        super.attachView(view);
        ossPresenter = new OssTokenPresenter();
        ossPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        // The null check covers a detach that had no earlier attach, in which case ossPresenter
        // was never created.
        super.detachView();
        if (ossPresenter != null) {
            ossPresenter.detachView();
        }
    }

    public void requestOssToken(Context context) {
        if (ossPresenter != null) {
            ossPresenter.requestOssToken(context);
        }
    }

    public void fetchRecord(Context context, String recordId) {
        if (isViewAttached()) {
            QueryRecordParam param = new QueryRecordParam();
            param.setCode(HttpConfig.QUERY_RECORD_BY_ID);
            param.setRecordId(recordId);
            // The reply is handled by ConsultationRecordCallback, which is given this presenter so
            // that it can reach the view.
            addSubscription(getApiService(context).queryRecordById(param), new ConsultationRecordCallback(this));
        }
    }

    /**
     * A page of messages of the consultation: the newest without a time, else the page next to
     * the given create time. chatType is handed back with the list.
     */
    public void fetchHistory(Context context, String createTime, String recordId, int size, int chatType) {
        if (isViewAttached()) {
            ChatRecordParam param = new ChatRecordParam();
            param.setCode(HttpConfig.CHAT_RECORD_LIST);
            // When createTime is empty, as TextFormatUtils.isEmpty judges it, the action type is 1
            // and the empty time is still sent; for any non-empty time it is 3.
            param.setActionType(TextFormatUtils.isEmpty(createTime) ? 1 : 3);
            param.setCreateTime(createTime);
            param.setRecordId(recordId);
            param.setSize(size);
            // chatType is not sent to the server; it goes only to ChatMessagesCallback, together
            // with this presenter.
            addSubscription(getApiService(context).getChatRecordList(param), new ChatMessagesCallback(this, chatType));
        }
    }

    /** The menus of the chat's input panel. */
    public void fetchStatus(Context context) {
        if (isViewAttached()) {
            MenuParam param = new MenuParam();
            param.setCode(HttpConfig.GET_MENU);
            param.setPage("chat");
            param.setType(2);
            // No loading dialog is opened for the menus, so onFinish has nothing to close.
            addSubscription(getApiService(context).getMenuList(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    // An empty data string ends handling silently: the view receives neither menus
                    // nor a notice.
                    String data = response.body().getData();
                    if (TextFormatUtils.isEmptyString(data)) {
                        return;
                    }
                    RespData<List<ChatMenu>> menus = JSON.parseObject(data, new TypeReference<RespData<List<ChatMenu>>>() {
                    });
                    // The view is checked again here because it may have been detached while the
                    // request was running.
                    if (menus != null && isViewAttached()) {
                        if ("0".equals(menus.getStatus())) {
                            mView.showChatMenus(menus.getData());
                        } else {
                            // A status other than "0", for example "1", is sent through this
                            // callback's own onFailure and so ends in showNotice with the server's
                            // status and message.
                            onFailure(menus.getStatus(), menus.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) {
                        mView.showNotice(code, msg);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /** The patient confirms the condition message at position of the list. */
    public void confirmMessage(Context context, final int position, String msgId, String recordId) {
        if (isViewAttached()) {
            // The dialog opened here is closed in onFinish.
            mView.showLoadingDialog();
            ConditionConfirmParam param = new ConditionConfirmParam();
            param.setCode(HttpConfig.CONDITION_CONFIRM);
            param.setId(msgId);
            param.setRecordId(recordId);
            addSubscription(getApiService(context).conditionConfirm(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    String data = response.body().getData();
                    if (TextFormatUtils.isEmptyString(data)) {
                        return;
                    }
                    RespData<String> result = JSON.parseObject(data, new TypeReference<RespData<String>>() {
                    });
                    if (result != null && isViewAttached()) {
                        if ("0".equals(result.getStatus())) {
                            // position is final so that both the success and the failure path
                            // refer to the list row the user confirmed.
                            mView.showConditionConfirmed(position);
                        } else {
                            onFailure(result.getStatus(), result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) {
                        // Failures, including a server status other than "0", are reported
                        // together with the row position through showAppraiseResult rather than as
                        // a general notice.
                        mView.showAppraiseResult(position, code, msg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        mView.dismissLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * Revokes a sent message: one that has a server key by its key, a group message by its
     * sequence number.
     */
    public void retrySendChat(Context context, Chat chat) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            // The branch depends only on whether the message has an IM key. With a key, the
            // message is revoked by its id and key. Without one, it is revoked as a group message
            // by id, consultation id and sequence number.
            if (!TextFormatUtils.isEmpty(chat.getImMsgKey())) {
                RevokeMessageParam param = new RevokeMessageParam();
                param.setCode(HttpConfig.REVOKE_MESSAGE);
                param.setId(chat.getId());
                param.setMsgKey(chat.getImMsgKey());
                addSubscription(getApiService(context).revokeMessage(param), new ChatRevokeCallback(this, chat));
            } else {
                RevokeGroupMessageParam param = new RevokeGroupMessageParam();
                param.setCode(HttpConfig.REVOKE_GROUP_MESSAGE);
                param.setId(chat.getId());
                param.setConsultId(chat.getConsultationID());
                // Without a TIMMessage the sequence number is sent as null instead of calling
                // getSeq on nothing.
                param.setMsgSeq(chat.getTIMMessage() == null ? null : String.valueOf(chat.getTIMMessage().getSeq()));
                // Both branches use ChatRevokeCallback with the same chat, so the reply is handled
                // the same way whichever request was sent.
                addSubscription(getApiService(context).revokeGroupMessage(param), new ChatRevokeCallback(this, chat));
            }
        }
    }
}

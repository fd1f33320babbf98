/*
 * Display callbacks a consultation screen implements. They show notices, record details and
 * status, condition confirmation, chat history, single chat messages, the send status of messages,
 * appraisal results and chat menus. Each method receives data that has already been fetched.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.entity.resp.main.home.ChatMenu;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;

import java.util.List;

public interface ConsultationView3 extends IBaseView {
    void showNotice(String title, String notice);
    void showRecordDetail(ConsultationRecord record);
    void showRecordStatus(String recordId, String status);
    void showConditionConfirmed(int position);
    void showChatHistory(int code, long exposureTime, List<Chat> msgs);
    void showChatMessage(Chat chatMessage);
    void showChatMessageStatus(Chat chat, String status, String seqNo);
    void showAppraiseResult(int code, String message, String callBack);
    void showChatMenus(List<ChatMenu> chatMenus);
}

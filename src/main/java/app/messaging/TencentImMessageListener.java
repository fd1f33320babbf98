/*
 * Turns custom Tencent IM messages into locally stored PushMessage records while a user is logged
 * in. The ext bytes of each Custom element are parsed as JSON into a TencentIMPushMessage, and its
 * type chooses the path. Types 1 and 2 become consultation entries through addPushConsultation.
 * Type 3 becomes a payment reminder through addPushOrder when its pushExt category and type match.
 * Other elements and types are skipped.
 */
package app.messaging;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.entity.dao.PushMessage;
import com.share.kouxiaoer.entity.notify.TencentIMPushMessage;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMEventListener;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

public class TencentImMessageListener extends TencentIMEventListener {
    public final KXEApplication application;

    public TencentImMessageListener(KXEApplication application) {
        this.application = application;
    }

    @Override
    public void onNewMessages(List<TIMMessage> timMessages) {
        // One try covers the whole batch, so an exception on any element, such as malformed JSON
        // or a null parse result, ends processing of that message and of every later one.
        try {
            if (timMessages == null) return;

            if (!this.application.isLogin()) return; //当前没有用户登录或者登录已经失效了

            for (int i = 0; i < timMessages.size(); i++) {
                for (int j = 0; j < timMessages.get(i).getElementCount(); j++) {
                    // Only Custom elements are handled; text and other element types are passed
                    // over.
                    switch (timMessages.get(i).getElement(j).getType()) {
                        case Custom:
                            TIMCustomElem elem = (TIMCustomElem) timMessages.get(i).getElement(j);

                            // The ext bytes are decoded with the platform default charset, whereas
                            // the data bytes used for the content are decoded as UTF-8.
                            TencentIMPushMessage tencentIMPushMessage = JSON.parseObject(new String(elem.getExt()), TencentIMPushMessage.class);

                            PushMessage pushMessage = new PushMessage();
                            pushMessage.setCreateTime(new Date());
                            // Both timestamps share the same Date, so a new record has equal
                            // create and update times.
                            pushMessage.setUpdateTime(pushMessage.getCreateTime());
                            pushMessage.setPushType(tencentIMPushMessage.getType());

                            // A type other than 1, 2 or 3 builds the record but stores nothing.
                            switch (tencentIMPushMessage.getType()) {
                                case 1:
                                case 2:
                                    // Only msgType 1, 2 or 3 is stored; for example, type 2 with
                                    // msgType 4 leaves this switch without a record.
                                    if (tencentIMPushMessage.getMsgType() != 2 && tencentIMPushMessage.getMsgType() != 1 && tencentIMPushMessage.getMsgType() != 3)
                                        break;

                                    pushMessage.setTitle("在线咨询");
                                    pushMessage.setContent(new String(elem.getData(), StandardCharsets.UTF_8));
                                    pushMessage.setRelationId(tencentIMPushMessage.getId());
                                    // Consultation records always get category 60, type 110 and
                                    // one red dot, whatever the payload carries.
                                    pushMessage.setCategory(60);
                                    pushMessage.setType(110);
                                    pushMessage.setRedDotCount(1);
                                    pushMessage.setUserId(this.application.getStoredUserId());
                                    pushMessage.setStatus(tencentIMPushMessage.getMsgStatus());

                                    this.application.addPushConsultation(pushMessage);

                                    break;
                                case 3:
                                    pushMessage.setContent(new String(elem.getData(), StandardCharsets.UTF_8));
                                    // Without a pushExt nothing is stored, even though the content
                                    // was already set on the discarded record.
                                    if (tencentIMPushMessage.getPushExt() == null) break;
                                    pushMessage.setRelationId(tencentIMPushMessage.getPushExt().getRelationId());
                                    pushMessage.setType(tencentIMPushMessage.getPushExt().getType());
                                    pushMessage.setCategory(tencentIMPushMessage.getPushExt().getCategory());
                                    pushMessage.setRedDotCount(1);
                                    pushMessage.setUserId(this.application.getStoredUserId());

                                    if (tencentIMPushMessage.getPushExt() == null) break;
                                    // The category must be 1 or 11. For example, category 11 with
                                    // type 19 reaches addPushOrder, while category 11 with type 5,
                                    // or category 2 with type 19, is dropped.
                                    switch (tencentIMPushMessage.getPushExt().getCategory()) {
                                        case 1:
                                        case 11:
                                            // only these notification types are stored as payment reminders
                                            switch (tencentIMPushMessage.getPushExt().getType()) {
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 6:
                                                case 7:
                                                case 11:
                                                case 12:
                                                case 19:
                                                case 10:
                                                    pushMessage.setTitle("缴费提醒");

                                                    this.application.addPushOrder(pushMessage);

                                                    break;
                                                default:
                                                    break;
                                            }

                                            break;
                                        default:
                                            break;
                                    }

                                    break;
                            }

                            // Ends the Custom case; the loop then moves to the next element of the
                            // same message.
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions are printed to standard error and never reach the IM SDK.
            ex.printStackTrace();
        }
    }
}

/*
 * A fastjson TypeReference subclass that keeps the full generic type RespData<List<Chat>> at
 * runtime, so a response can be parsed into a typed list of chat messages.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.Chat;

import java.util.List;

public class ChatListTypeReference extends TypeReference<RespData<List<Chat>>> {
    public final ChatMessagesCallback callback;

    public ChatListTypeReference(ChatMessagesCallback callback) {
        this.callback = callback;
    }
}

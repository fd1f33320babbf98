/*
 * Subclass of fastjson's TypeReference that keeps the full generic type RespData<CommentContent>,
 * so CommentListCallback can parse the list reply into it.
 */
package app.ui.listeners;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.CommentContent;

public class CommentContentType extends TypeReference<RespData<CommentContent>> {
    public final CommentListCallback listCallback;

    public CommentContentType(CommentListCallback listCallback) {
        this.listCallback = listCallback;
    }
}

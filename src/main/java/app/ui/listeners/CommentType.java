/*
 * Subclass of fastjson's TypeReference that preserves RespData<Comment> as a full generic type, so
 * CommentSubmitCallback can parse the submit reply into it.
 */
package app.ui.listeners;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Comment;

public class CommentType extends TypeReference<RespData<Comment>> {
    public final CommentSubmitCallback submitCallback;

    public CommentType(CommentSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }
}

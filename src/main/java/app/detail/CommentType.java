/*
 * A fastjson TypeReference that captures RespData<Comment> as the parse target for the comment
 * response. The stored callback plays no part in parsing.
 */
package app.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Comment;

public class CommentType extends TypeReference<RespData<Comment>> {

    public final CommentCallback callback;

    public CommentType(CommentCallback callback) {
        super();
        this.callback = callback;
    }
}

/*
 * A fastjson TypeReference that captures RespData<Comment> as the parse target for the like
 * response. The stored callback plays no part in parsing.
 */
package app.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Comment;

public class CommentListType extends TypeReference<RespData<Comment>> {

    public final CommentLikeCallback callback;

    public CommentListType(CommentLikeCallback callback) {
        super();
        this.callback = callback;
    }
}

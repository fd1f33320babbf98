/*
 * A fastjson TypeReference that captures RespData<CommentContent> as the parse target. The stored
 * callback plays no part in parsing.
 */
package app.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.CommentContent;

public class CommentContentType extends TypeReference<RespData<CommentContent>> {

    public final CommentContentCallback callback;

    public CommentContentType(CommentContentCallback callback) {
        super();
        this.callback = callback;
    }
}

/*
 * View methods the comment callbacks use: content or an error for the list request, and the saved
 * comment or an error for the submit request.
 */
package app.ui.listeners;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.Comment;
import com.share.kouxiaoer.entity.resp.main.CommentContent;

public interface CommentView extends IBaseView {
    void showCommentContent(CommentContent content);

    void showListError(String status, String msg);

    void showComment(Comment comment);

    void showSubmitError(String status, String msg);
}

/*
 * The view contract that the comment callbacks report to. showError handles failures to load a
 * comment and to like, and showFailure handles comment content failures.
 */
package app.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.Comment;
import com.share.kouxiaoer.entity.resp.main.CommentContent;

/**
 * description:评论视图
 */

public interface CommentView extends IBaseView {

    void showComment(Comment comment);

    void showError(String code, String message);

    void showCommentContent(CommentContent content);

    void showFailure(String code, String message);

    void setLiked(boolean isLiked);
}

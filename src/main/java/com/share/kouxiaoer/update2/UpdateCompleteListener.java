package com.share.kouxiaoer.update2;

/**
 * The update dialog is done (updated, declined or closed), so the caller may go on.
 */
public interface UpdateCompleteListener {
    void onComplete();
}

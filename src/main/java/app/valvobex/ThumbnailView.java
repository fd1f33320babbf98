/*
 * Receives either the finished bitmap or the error from a thumbnail load.
 */
package app.valvobex;

import android.graphics.Bitmap;

import com.share.kouxiaoer.common.IBaseView;

public interface ThumbnailView extends IBaseView {
    void showThumbnail(Bitmap image);
    void showError(Throwable throwable);
}

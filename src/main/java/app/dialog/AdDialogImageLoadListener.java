/*
 * Glide load callback for AdDialog's ad image. On success it puts the drawable into iv_ad, and on
 * success or failure it reveals iv_close, so the dialog can be closed either way.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.share.kouxiaoer.view.dialog.AdDialog;

public class AdDialogImageLoadListener implements RequestListener<Drawable> {
    public final AdDialog dialog;

    public AdDialogImageLoadListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        dialog.iv_ad.setImageDrawable(resource);
        dialog.iv_close.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on with its normal handling, so the target is still
        // notified.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        dialog.iv_close.setVisibility(View.VISIBLE);
        return false;
    }
}

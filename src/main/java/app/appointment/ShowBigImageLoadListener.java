/*
 * Glide listener for the full-size image screen. It dismisses the activity's loading dialog once
 * the request ends, on success or failure. Both callbacks return false, so Glide still delivers
 * the drawable or the error to the target as usual.
 */
package app.appointment;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.share.kouxiaoer.ui.main.ShowBigImageActivity;

public class ShowBigImageLoadListener implements RequestListener<Drawable>{
    public final ShowBigImageActivity act;

    public ShowBigImageLoadListener(ShowBigImageActivity act){
        this.act = act;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource){
        act.dismissLoadingDialog();
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource){
        act.dismissLoadingDialog();
        return false;
    }
}
